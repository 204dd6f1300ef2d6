package com.fenvofen.yatusydghsa.antnet;

import java.util.HashMap;

/**
 * Request parameters: the map handed to the @FieldMap / @QueryMap calls of ApiService.
 * Java, not Kotlin: kotlinc 1.7 compiles LoginParams' super calls (entries, size, get...) on a Kotlin subclass of
 * HashMap into calls of its own bridges, which recurse without end.
 */
public class NuHashMap extends HashMap<String, Object> {
}
