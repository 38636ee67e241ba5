/*
 * Reads typed values out of a Gson tree with the help of a JsonDeserializationContext, treating a
 * missing member and a JSON null alike. Most getters come in three forms: the plain one throws
 * JsonParseException naming the field, the Nullable one returns null, and the Optional one wraps
 * that null in an Arrow Option. Every named lookup goes through getJsonElement or getJsonArray, so
 * the wrapped element must be a JSON object. Custom and nested types are handed to the
 * deserialization context, and child nodes share that same context.
 */
package com.welnemex.android.network

import arrow.core.Option
import com.welnemex.android.utils.DateUtil
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.math.BigDecimal

/**
 * Wrapping GSON data types to simplify access to optional and nullable fields
 */
data class SafeJsonNode(
    private val element: JsonElement,
    private val jsonDeserializationContext: JsonDeserializationContext
) {
    override fun toString(): String = element.toString()

    /**
     * Returns true even when the member is present with a JSON null value, in which case the
     * getNullable calls still return null; throws if this node is not a JSON object.
     */
    fun hasMember(memberName: String): Boolean = element.asJsonObject.has(memberName)

    /**
     * Reads this node itself as a string; Gson turns a number primitive such as 42 into "42".
     */
    fun getString(): String = element.asString ?: throw emptyNodeException("root")


    /**
     * Throws JsonParseException naming the field when it is absent or JSON null, a pattern most
     * plain getters below follow.
     */
    fun getText(name: String): String {
        return getNullableText(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableText(name: String): String? {
        // Gson's asString turns a number primitive into its text, so 5 becomes "5", but it throws
        // for an object value.
        return getJsonElement(name)?.asString
    }

    fun getOptionalText(name: String): Option<String> {
        val text = getNullableText(name)
        return Option.fromNullable(text)
    }

    fun getInt(name: String): Int {
        return getNullableInt(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableInt(name: String): Int? {
        // A string primitive is parsed, so "12" yields 12; non-numeric text throws
        // NumberFormatException, and Gson truncates a fractional number such as 1.7 to 1.
        return getJsonElement(name)?.asInt
    }

    fun getOptionalInt(name: String): Option<Int> {
        val int = getNullableInt(name)
        return Option.fromNullable(int)
    }

    fun getLong(name: String): Long {
        return getNullableLong(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableLong(name: String): Long? {
        return getJsonElement(name)?.asLong
    }

    fun getOptionalLong(name: String): Option<Long> {
        val long = getNullableLong(name)
        return Option.fromNullable(long)
    }

    fun getDouble(name: String): Double {
        return getNullableDouble(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableDouble(name: String): Double? {
        return getJsonElement(name)?.asDouble
    }

    fun getOptionalDouble(name: String): Option<Double> {
        val double = getNullableDouble(name)
        return Option.fromNullable(double)
    }

    fun getDateTime(name: String): Long {
        return getNullableDateTime(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableDateTime(name: String): Long? {
        // Reads the member as text, then DateUtil turns it into a Long; when the text is null,
        // DateUtil is never called.
        return getNullableText(name)?.let {
            DateUtil.getDateTimeFromString(it)
        }
    }

    fun getOptionalDateTime(name: String): Option<Long> {
        return Option.fromNullable(getNullableDateTime(name))
    }

    fun getDateTimeList(name: String): List<Long> {
        return getNullableDateTimeList(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableDateTimeList(name: String): List<Long>? {
        // Each array element is read as text and converted by DateUtil, so the result keeps the
        // array's order and length.
        return getJsonArray(name)?.map { DateUtil.getDateTimeFromString(it.asString) }
    }

    fun getOptionalDateTimeList(name: String): Option<List<Long>> {
        val dateTimeList = getNullableDateTimeList(name)
        return Option.fromNullable(dateTimeList)
    }

    fun getDate(name: String): Long {
        return getNullableDate(name)
            ?: throw emptyNodeException(name)
    }

    /**
     * Same flow as getNullableDateTime, but it goes through DateUtil.getDateFromString.
     */
    fun getNullableDate(name: String): Long? {
        return getNullableText(name)?.let {
            DateUtil.getDateFromString(it)
        }
    }

    fun getOptionalDate(name: String): Option<Long> {
        return Option.fromNullable(getNullableDate(name))
    }

    fun getDateList(name: String): List<Long> {
        return getNullableDateList(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableDateList(name: String): List<Long>? {
        return getJsonArray(name)?.map { DateUtil.getDateFromString(it.asString) }
    }

    fun getOptionalDateList(name: String): Option<List<Long>> {
        val dateList = getNullableDateList(name)
        return Option.fromNullable(dateList)
    }

    fun getDecimalValue(name: String): BigDecimal {
        return getNullableDecimalValue(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableDecimalValue(name: String): BigDecimal? {
        // Parses the text form, so "12.50" gives a BigDecimal with scale 2, and text that is not a
        // number throws NumberFormatException.
        return getNullableText(name)?.let { BigDecimal(it) }
    }

    fun getOptionalDecimalValue(name: String): Option<BigDecimal> {
        val decimalValue = getNullableDecimalValue(name)
        return Option.fromNullable(decimalValue)
    }

    fun getBoolean(name: String): Boolean {
        return getNullableBoolean(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullableBoolean(name: String): Boolean? {
        // A string primitive other than "true" in any letter case gives false rather than failing.
        return getJsonElement(name)?.asBoolean
    }

    fun getOptionalBoolean(name: String): Option<Boolean> {
        val boolean = getNullableBoolean(name)
        return Option.fromNullable(boolean)
    }

    fun <T> getElement(name: String, typeOfT: Class<T>): T {
        return getNullableElement(name, typeOfT)
            ?: throw emptyNodeException(name)
    }

    fun <T> getNullableElement(name: String, typeOfT: Class<T>): T? {
        // Hands the raw member to the deserialization context, which picks the adapter registered
        // for typeOfT.
        return getJsonElement(name)?.let { deserialize(typeOfT)(it) }
    }

    fun <T> getOptionalElement(name: String, typeOfT: Class<T>): Option<T> {
        val element = getNullableElement(name, typeOfT)
        return Option.fromNullable(element)
    }

    fun <T> getElementList(name: String, typeOfT: Class<T>): List<T> {
        return getNullableElementList(name, typeOfT)
            ?: throw emptyNodeException(name)
    }

    /**
     * Unlike the typed overload, this never throws for a missing array: an absent or JSON null
     * member yields an empty list. Elements for which the transformer returns null are dropped, so
     * [a, b, c] with b mapped to null gives two items.
     */
    fun getElementList(
        name: String,
        transformer: (SafeJsonNode) -> Any?
    ): List<Any> = getJsonArray(name)?.mapNotNull {
        transformer(SafeJsonNode(it, jsonDeserializationContext))
    } ?: emptyList()

    fun <T> getNullableElementList(name: String, typeOfT: Class<T>): List<T>? {
        // Each array element is deserialized separately, and the list keeps the array order.
        return getJsonArray(name)?.let { getJsonArrayAsTypedList(it, typeOfT) }
    }

    fun <T> getOptionalElementList(name: String, typeOfT: Class<T>): Option<List<T>> {
        val elementList = getNullableElementList(name, typeOfT)
        return Option.fromNullable(elementList)
    }

    fun <T> getNestedList(name: String, typeOfT: Class<T>) : List<List<T>> {
        return getNullableNestedList(name, typeOfT)
            ?: throw emptyNodeException(name)
    }

    fun <T> getNullableNestedList(name: String, typeOfT: Class<T>) : List<List<T>>? {
        // Every outer element must itself be an array, so [[1,2],[3]] yields inner lists of sizes
        // 2 and 1; a non-array element throws IllegalStateException.
        return getJsonArray(name)?.map { getJsonArrayAsTypedList(it.asJsonArray, typeOfT) }
    }

    fun <T> getOptionalNestedList(name: String, typeOfT: Class<T>): Option<List<List<T>>> {
        val nestedList = getNullableNestedList(name, typeOfT)
        return Option.fromNullable(nestedList)
    }

    fun <T> getMap(name: String, typeOfT: Class<T>): Map<String, T> {
        return getNullableMap(name, typeOfT)
            ?: throw emptyNodeException(name)
    }

    fun <T> getNullableMap(name: String, typeOfT: Class<T>): Map<String, T>? {
        // Each member value is deserialized to typeOfT, and associate keeps the object's member
        // order; a member that is not an object throws.
        return getJsonElement(name)?.asJsonObject?.entrySet()?.associate { it.key to deserialize(typeOfT)(it.value) }
    }

    fun <T> getOptionalMap(name: String, typeOfT: Class<T>): Option<Map<String, T>> {
        val map = getNullableMap(name, typeOfT)
        return Option.fromNullable(map)
    }

    fun get(name: String): SafeJsonNode {
        return getNullable(name)
            ?: throw emptyNodeException(name)
    }

    fun getNullable(name: String): SafeJsonNode? {
        // The child shares this node's deserialization context, so chained get calls can walk
        // deeper into the tree.
        return getJsonElement(name)?.let { SafeJsonNode(it, jsonDeserializationContext) }
    }

    fun getOptional(name: String): Option<SafeJsonNode> {
        val node = getNullable(name)
        return Option.fromNullable(node)
    }

    fun <T> getAsElement(typeOfT: Class<T>): T {
        return getAsNullableElement(typeOfT)
            ?: throw emptyNodeException("root")
    }

    fun <T> getAsNullableElement(typeOfT: Class<T>): T? {
        // Deserializes this node itself; a JSON null root gives null without calling the context.
        return element.getNullableFromJsonNullable()?.let { deserialize(typeOfT)(it) }
    }

    fun <T> getAsOptionalElement(typeOfT: Class<T>): Option<T> {
        val asElement = getAsNullableElement(typeOfT)
        return Option.fromNullable(asElement)
    }

    fun <T> getAsElementList(typeOfT: Class<T>): List<T> {
        return getAsNullableElementList(typeOfT)
            ?: throw emptyNodeException("root")
    }

    fun <T> getAsNullableElementList(typeOfT: Class<T>): List<T>? {
        // When the root is not null it must be a JSON array, otherwise asJsonArray throws
        // IllegalStateException.
        return element.getNullableFromJsonNullable()?.asJsonArray?.let {  jsonArray ->
            getJsonArrayAsTypedList(jsonArray, typeOfT)
        }
    }

    fun <T> getAsOptionalElementList(typeOfT: Class<T>): Option<List<T>> {
        val elementList = getAsNullableElementList(typeOfT)
        return Option.fromNullable(elementList)
    }

    fun <T> getAsElementSet(typeOfT: Class<T>): Set<T> {
        return getAsNullableElementSet(typeOfT)
            ?: throw emptyNodeException("root")
    }

    /**
     * Duplicates collapse by equals while first-seen order is kept, so elements that deserialize
     * to 1, 1, 2 give the set {1, 2}.
     */
    fun <T> getAsNullableElementSet(typeOfT: Class<T>): Set<T>? {
        return element.getNullableFromJsonNullable()?.asJsonArray?.let { jsonArray ->
            getJsonArrayAsTypedSet(jsonArray, typeOfT)
        }
    }

    /**
     * Takes only the first member of the object and ignores the rest; an empty object makes
     * first() throw NoSuchElementException.
     */
    val singleEntry: Pair<String, SafeJsonNode>
        get() {
            val jsonObject = element.asJsonObject.entrySet()
            val entry = jsonObject.first()
            return entry.key to SafeJsonNode(entry.value, jsonDeserializationContext)
        }

    /**
     * Shared lookup for every named getter: a JSON null root, an absent member and a JSON null
     * member all come back as null.
     */
    private fun getJsonElement(name: String): JsonElement? {
        return element.getNullableFromJsonNullable()?.let {
            it.getJsonSubElement(name)
        }
    }

    private fun JsonElement.getJsonSubElement(name: String): JsonElement? {
        // asJsonObject throws IllegalStateException when this element is a primitive or an array,
        // so named getters need an object node.
        return this.asJsonObject[name].getNullableFromJsonNullable()
    }

    private fun getJsonArray(name: String): JsonArray? {
        return element.getNullableFromJsonNullable()?.let { it.getJsonSubElementAsArray(name) }
    }

    private fun JsonElement.getJsonSubElementAsArray(name: String): JsonArray? {
        return this.getJsonSubElement(name)?.asJsonArray
    }

    /**
     * Folds Kotlin null and Gson's JsonNull into a single null.
     */
    private fun JsonElement?.getNullableFromJsonNullable(): JsonElement? {
        return if (this == null || this.isJsonNull) null else this
    }

    private fun <T> getJsonArrayAsTypedList(array: JsonArray, typeOfT: Class<T>): List<T> {
        return array.map(deserialize(typeOfT))
    }

    private fun <T> getJsonArrayAsTypedSet(array: JsonArray, typeOfT: Class<T>) = getJsonArrayAsTypedList(array, typeOfT).toSet()

    /**
     * Returned as a function so it can be passed straight to map, as getJsonArrayAsTypedList does.
     */
    private fun <T> deserialize(typeOfT: Class<T>): (JsonElement) -> T =
        {
            jsonElement -> jsonDeserializationContext.deserialize(jsonElement, typeOfT)
        }

    /**
     * Root-level getters pass "root" here, so for them the message names no member.
     */
    private fun emptyNodeException(name: String): JsonParseException {
        return JsonParseException("Node $name either does not exist or does not have a non-null value")
    }
}

/**
 * Reified shortcut over getAsElement; T::class.java drops type arguments, so for List<Foo> the
 * context receives only the raw List class.
 */
inline fun <reified T> SafeJsonNode.asElement(): T {
    return getAsElement(T::class.java)
}

/**
 * The same loss of type arguments applies here as in asElement.
 */
inline fun <reified T> SafeJsonNode.asNullableElement(): T? {
    return getAsNullableElement(T::class.java)
}
