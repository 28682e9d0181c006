// Stand-in for the loader's EventBusSubscriber: marks a class whose static @SubscribeEvent
// methods the loader registers on the game's event bus.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
  String modid();

  Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
