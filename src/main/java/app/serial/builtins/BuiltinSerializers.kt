package app.serial.builtins

import kotlin.reflect.KClass
import kotlin.time.Duration

import kotlinx.serialization.KSerializer

import serializers.BooleanArraySerializer
import serializers.BooleanSerializer
import serializers.ByteArraySerializer
import serializers.ByteSerializer
import serializers.CharArraySerializer
import serializers.CharSerializer
import serializers.ContextualSerializer
import serializers.DoubleArraySerializer
import serializers.DoubleSerializer
import serializers.DurationSerializer
import serializers.EmptySerializer
import serializers.FloatSerializer
import serializers.HashMapSerializer
import serializers.HashSetSerializer
import serializers.IntArraySerializer
import serializers.IntSerializer
import serializers.LinkedHashMapSerializer
import serializers.ListSerializer
import serializers.LongSerializer
import serializers.MapSerializer
import serializers.NothingSerializer
import serializers.NullSerializer
import serializers.NullableSerializer
import serializers.ShortArraySerializer
import serializers.ShortSerializer
import serializers.StringSerializer
import serializers.TripleSerializer
import serializers.UByteArraySerializer
import serializers.UByteSerializer
import serializers.UIntArraySerializer
import serializers.UIntSerializer
import serializers.ULongArraySerializer
import serializers.ULongSerializer
import serializers.UShortArraySerializer
import serializers.UShortSerializer
import serializers.UnitSerializer
import serializers.VoidSerializer

/**
 * The companion extensions give the form Boolean.serializer; each getter returns the same shared
 * instance every time.
 */
public val Boolean.Companion.serializer: KSerializer<Boolean> get() = BooleanSerializer

public val Byte.Companion.serializer: KSerializer<Byte> get() = ByteSerializer

public val Char.Companion.serializer: KSerializer<Char> get() = CharSerializer

public val Double.Companion.serializer: KSerializer<Double> get() = DoubleSerializer

public val Float.Companion.serializer: KSerializer<Float> get() = FloatSerializer

public val Int.Companion.serializer: KSerializer<Int> get() = IntSerializer

public val Long.Companion.serializer: KSerializer<Long> get() = LongSerializer

public val Short.Companion.serializer: KSerializer<Short> get() = ShortSerializer

public val String.Companion.serializer: KSerializer<String> get() = StringSerializer

/**
 * Duration values serialize through DurationSerializer, not as a raw number.
 */
public val Duration.Companion.serializer: KSerializer<Duration> get() = DurationSerializer

/**
 * Pairs a runtime class with the serializer to use for it.
 */
public fun <T : Any> contextualSerializer(kClass: KClass<T>, elementSerializer: KSerializer<T>): KSerializer<T> =
    ContextualSerializer(kClass, elementSerializer)

/**
 * The no-argument functions return shared singletons; only the generic ones below build a new
 * serializer on each call.
 */
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

public fun nullSerializer(): KSerializer<Nothing?> = NullSerializer

public fun voidSerializer(): KSerializer<Void?> = VoidSerializer

public fun emptySerializer(): KSerializer<Any> = EmptySerializer

public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

/**
 * Builds a new ListSerializer on every call; keep the result if it is used often.
 */
public fun <E> listSerializer(elementSerializer: KSerializer<E>): KSerializer<List<E>> = ListSerializer(elementSerializer)

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/**
 * The key and value serializers are applied separately, in that order.
 */
public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

public fun <K, V> hashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<HashMap<K, V>> = HashMapSerializer(keySerializer, valueSerializer)

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

/**
 * A separate serializer from mapSerializer keeps the declared type LinkedHashMap for callers that
 * need it.
 */
public fun <K, V> linkedHashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<LinkedHashMap<K, V>> = LinkedHashMapSerializer(keySerializer, valueSerializer)

public fun <E> hashSetSerializer(elementSerializer: KSerializer<E>): KSerializer<HashSet<E>> = HashSetSerializer(elementSerializer)

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/**
 * The three element serializers map to first, second and third, in that order.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> =
    TripleSerializer(aSerializer, bSerializer, cSerializer)

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

/**
 * Unsigned arrays have their own serializers, separate from the signed array ones.
 */
public fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

public fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

public fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

// Wraps the serializer only when its descriptor is not already nullable.
public val <T : Any> KSerializer<T>.nullable: KSerializer<*>
    get() = if (!descriptor.isNullable) NullableSerializer(this) else this

public val UByte.Companion.serializer: KSerializer<UByte> get() = UByteSerializer

public val UInt.Companion.serializer: KSerializer<UInt> get() = UIntSerializer

public val ULong.Companion.serializer: KSerializer<ULong> get() = ULongSerializer

public val UShort.Companion.serializer: KSerializer<UShort> get() = UShortSerializer

/**
 * This is declared on Unit itself, not on a companion, because Unit is an object and has none.
 */
public val Unit.serializer: KSerializer<Unit> get() = UnitSerializer
