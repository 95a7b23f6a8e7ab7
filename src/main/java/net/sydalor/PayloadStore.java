/*
 * Declares a store of JSONArray values addressed by string keys. It offers synchronous listing,
 * existence checks, writes, deletes and use-marking, plus reads and clearing that take a Kotlin
 * Continuation, and per-key observation that returns a Function3.
 */
package net.sydalor;

import java.io.FileNotFoundException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;

public interface PayloadStore {
    List listKeys();

    Object readValue(Object key, Continuation continuation) throws FileNotFoundException;

    Object clearAll(Continuation continuation);

    void delete(String key);

    boolean contains(String key);

    void write(String key, JSONArray values);

    Function3 observe(String key);

    void markUsed(String key);
}
