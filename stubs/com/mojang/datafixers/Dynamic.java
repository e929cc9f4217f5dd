// Stand-in for DataFixerUpper com.mojang.datafixers.Dynamic (only what RSMC uses): the serialized form of a config.
package com.mojang.datafixers;

public class Dynamic<T> {
}
