/*
 * Exposes kotlinx.serialization serializers for primitives, unsigned types, arrays, collections,
 * Duration and Unit as extension properties and plain factory functions. Each one delegates
 * straight to the library's builtin or internal serializer and keeps no state of its own; the
 * HashMap, LinkedHashMap and HashSet factories cast the internal serializer to the concrete
 * collection type, and the nullable property wraps a serializer only when it is not already
 * nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // HashMap, HashSet, LinkedHashMap and object serializers have no public form

package app.serial.builtins

import kotlin.reflect.KClass
import kotlin.time.Duration

import kotlinx.serialization.KSerializer

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.nullable as builtinNullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The call with parentheses resolves to the library's builtins serializer() extension function,
 * not to this property, so the getter does not recurse; the same holds for each companion property
 * below.
 */
public val Boolean.Companion.serializer: KSerializer<Boolean> get() = Boolean.serializer()

public val Byte.Companion.serializer: KSerializer<Byte> get() = Byte.serializer()

public val Char.Companion.serializer: KSerializer<Char> get() = Char.serializer()

public val Double.Companion.serializer: KSerializer<Double> get() = Double.serializer()

public val Float.Companion.serializer: KSerializer<Float> get() = Float.serializer()

public val Int.Companion.serializer: KSerializer<Int> get() = Int.serializer()

public val Long.Companion.serializer: KSerializer<Long> get() = Long.serializer()

public val Short.Companion.serializer: KSerializer<Short> get() = Short.serializer()

public val String.Companion.serializer: KSerializer<String> get() = String.serializer()

public val Duration.Companion.serializer: KSerializer<Duration> get() = Duration.serializer()

/**
 * The given element serializer is the fallback used when the serializers module has no contextual
 * entry for kClass; the empty array means no type-argument serializers.
 */
public fun <T : Any> contextualSerializer(kClass: KClass<T>, elementSerializer: KSerializer<T>): KSerializer<T> =
    ContextualSerializer(kClass, elementSerializer, emptyArray())

public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer()

/**
 * A Nothing? serializer can only encode and decode null.
 */
public fun nullSerializer(): KSerializer<Nothing?> = NothingSerializer().builtinNullable

/**
 * Reuses the Nothing? serializer for Java's Void; the cast is unchecked, and null is the only
 * value either type admits.
 */
public fun voidSerializer(): KSerializer<Void?> = NothingSerializer().builtinNullable as KSerializer<Void?>

/**
 * Encodes Any as an object with no elements, and decoding returns the Any instance created in this
 * call.
 */
public fun emptySerializer(): KSerializer<Any> = ObjectSerializer("kotlin.Any", Any())

public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer()

public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer()

public fun <E> listSerializer(elementSerializer: KSerializer<E>): KSerializer<List<E>> = ListSerializer(elementSerializer)

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer()

public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

/**
 * The cast narrows the internal serializer's declared type to HashMap<K, V>; the LinkedHashMap and
 * HashSet factories below do the same for their types.
 */
public fun <K, V> hashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<HashMap<K, V>> = HashMapSerializer(keySerializer, valueSerializer) as KSerializer<HashMap<K, V>>

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer()

public fun <K, V> linkedHashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<LinkedHashMap<K, V>> = LinkedHashMapSerializer(keySerializer, valueSerializer) as KSerializer<LinkedHashMap<K, V>>

public fun <E> hashSetSerializer(elementSerializer: KSerializer<E>): KSerializer<HashSet<E>> = HashSetSerializer(elementSerializer) as KSerializer<HashSet<E>>

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer()

/**
 * Encodes a Triple as a structure with three elements named first, second and third, each through
 * its own serializer.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> =
    TripleSerializer(aSerializer, bSerializer, cSerializer)

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer()

public fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer()

public fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer()

public fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer()

// Wraps the serializer only when its descriptor is not already nullable.
public val <T : Any> KSerializer<T>.nullable: KSerializer<*>
    get() = if (!descriptor.isNullable) this.builtinNullable else this

public val UByte.Companion.serializer: KSerializer<UByte> get() = UByte.serializer()

public val UInt.Companion.serializer: KSerializer<UInt> get() = UInt.serializer()

public val ULong.Companion.serializer: KSerializer<ULong> get() = ULong.serializer()

public val UShort.Companion.serializer: KSerializer<UShort> get() = UShort.serializer()

/**
 * Extends the Unit object itself rather than a companion, since Unit has none; the library
 * serializer encodes it as an empty object.
 */
public val Unit.serializer: KSerializer<Unit> get() = Unit.serializer()
