// Stand-in for the loader's Dist: which side of the game a class runs on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
