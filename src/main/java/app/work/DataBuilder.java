/*
 * Collects typed key-value pairs into an insertion-ordered map and turns the map into a Timer. put
 * stores null, scalar and String values and boxed arrays as they are, copies primitive arrays into
 * boxed ones, and rejects anything else. putAll feeds each entry of a HashMap through put. build
 * wraps the collected map in a Timer and passes it to Freezer.freeze before returning it.
 */
package app.work;

import androidx.lifecycle.K_2;

import app.challenge.Freezer;

import futures.ResultFuture;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jvm.Intrinsics;
import jvm.Reflection;
import jvm.ReflectionFactory;

import reflect.KClass;

public final class DataBuilder {
    /**
     * Declared as Object. put, putAll and build read it as the LinkedHashMap that the no-argument
     * constructor creates.
     */
    public final Object values;

    public DataBuilder() {
        this.values = new LinkedHashMap();
    }

    public static final Succeeded successState = new Succeeded();
    public static final InProgress inProgressState = new InProgress();

    public DataBuilder(K_2 state, ResultFuture future) {
        this.values = future;
    }

    public Timer build()
    {
        Map v = (LinkedHashMap) this.values;
        Timer data = new Timer((LinkedHashMap) v);
        Freezer.freeze(data);
        return data;
    }

    public void put(Object value, String key) {
        // A null key throws here before the map is touched. A null value is still stored, so the
        // key ends up present with a null value.
        Intrinsics.checkNotNullParameter(key, "key");
        Map map = (LinkedHashMap) this.values;
        if (value != null) {
            Class<?> cls = value.getClass();
            ReflectionFactory factory = Reflection.factory;
            // The check compares Kotlin classes of the runtime value, so a String or an Integer[]
            // passes straight through. A List reaches the final else and throws
            // IllegalArgumentException naming the key and the class.
            KClass factory2 = factory.getOrCreateKotlinClass(cls);
            // Supported types are stored as they are; primitive arrays are boxed first
            if (!(
                    factory2.equals(factory.getOrCreateKotlinClass(boolean.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(byte.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(int.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(long.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(float.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(double.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(String.class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(Boolean[].class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(Byte[].class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(Integer[].class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(Long[].class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(Float[].class)) ||
                    factory2.equals(factory.getOrCreateKotlinClass(Double[].class))
                    )) {
                if (factory2.equals(factory.getOrCreateKotlinClass(String[].class))) {
                    // String arrays are stored as they are
                } else if (factory2.equals(factory.getOrCreateKotlinClass(boolean[].class))) {
                    // Each primitive array is copied element by element into a new boxed array of
                    // the same length, so int[]{1, 2} is stored as Integer[]{1, 2}. Later writes
                    // to the caller's array don't reach that copy, while boxed and String arrays
                    // are stored as the same reference.
                    boolean[] array = (boolean[]) value;
                    int length = array.length;
                    Boolean[] boxed = new Boolean[length];
                    for (int i = 0; i < length; i++) {
                        boxed[i] = array[i];
                    }
                    value = boxed;
                } else if (factory2.equals(factory.getOrCreateKotlinClass(byte[].class))) {
                    byte[] array = (byte[]) value;
                    int length = array.length;
                    Byte[] boxed = new Byte[length];
                    for (int i = 0; i < length; i++) {
                        boxed[i] = array[i];
                    }
                    value = boxed;
                } else if (factory2.equals(factory.getOrCreateKotlinClass(int[].class))) {
                    int[] array = (int[]) value;
                    int length = array.length;
                    Integer[] boxed = new Integer[length];
                    for (int i = 0; i < length; i++) {
                        boxed[i] = array[i];
                    }
                    value = boxed;
                } else if (factory2.equals(factory.getOrCreateKotlinClass(long[].class))) {
                    long[] array = (long[]) value;
                    int length = array.length;
                    Long[] boxed = new Long[length];
                    for (int i = 0; i < length; i++) {
                        boxed[i] = array[i];
                    }
                    value = boxed;
                } else if (factory2.equals(factory.getOrCreateKotlinClass(float[].class))) {
                    float[] array = (float[]) value;
                    int length = array.length;
                    Float[] boxed = new Float[length];
                    for (int i = 0; i < length; i++) {
                        boxed[i] = array[i];
                    }
                    value = boxed;
                } else if (factory2.equals(factory.getOrCreateKotlinClass(double[].class))) {
                    double[] array = (double[]) value;
                    int length = array.length;
                    Double[] boxed = new Double[length];
                    for (int i = 0; i < length; i++) {
                        boxed[i] = array[i];
                    }
                    value = boxed;
                } else {
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + factory2);
                }
            }
        } else {
            value = null;
        }
        // A repeated key replaces the earlier value but keeps the key's first insertion position,
        // as LinkedHashMap does.
        map.put(key, value);
    }

    public void putAll(HashMap hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "values");
        // Entries go through put one by one, so an invalid value throws partway with the earlier
        // entries already stored. HashMap order is unspecified, so which entries made it in is not
        // fixed.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            put(value, str);
        }
    }
}
