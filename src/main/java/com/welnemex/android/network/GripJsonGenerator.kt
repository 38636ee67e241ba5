/*
 * Builds a single Gson JsonObject field by field for a custom serializer. Each write call adds a
 * property to the shared jsonObject, and generateJsonElement returns that same object when the
 * caller is done. The optional variants leave a field out when its value is null. Nested objects
 * and list items go through the supplied JsonSerializationContext, so any registered adapters
 * apply to them. Writing the same field name twice replaces the earlier value, because
 * JsonObject.add overwrites.
 */
package com.welnemex.android.network

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import org.joda.time.LocalDate
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone

class GripJsonGenerator(private val jsonSerializationContext: JsonSerializationContext) {
    /**
     * Every write call changes this object, and generateJsonElement returns it without copying, so
     * later writes still change an element that was already handed out.
     */
    private val jsonObject = JsonObject()

    @Throws(IOException::class)
    fun writeStringField(fieldName: String, value: String?) {
        // A null value is written as a JSON null property, not left out.
        jsonObject.addProperty(fieldName, value)
    }

    @Throws(IOException::class)
    fun writeIntField(fieldName: String, value: Int) {
        jsonObject.addProperty(fieldName, value)
    }

    @Throws(IOException::class)
    fun writeOptionalIntField(fieldName: String, value: Int?) {
        value?.let {
            writeIntField(fieldName, it)
        }
    }

    @Throws(IOException::class)
    fun writeOptionalStringField(fieldName: String, value: String?) {
        // An empty string is treated like null here, so "" is left out instead of written.
        if (value != null && value.isNotEmpty()) {
            jsonObject.addProperty(fieldName, value)
        }
    }

    @Throws(IOException::class)
    fun writeBooleanField(fieldName: String, value: Boolean) {
        jsonObject.addProperty(fieldName, value)
    }

    @Throws(IOException::class)
    fun writeOptionalBooleanField(fieldName: String, value: Boolean?) {
        value?.let {
            writeBooleanField(fieldName, it)
        }
    }


    @Throws(IOException::class)
    fun writeLongField(fieldName: String, value: Long) {
        jsonObject.addProperty(fieldName, value)
    }

    @Throws(IOException::class)
    fun writeTimelessDateField(fieldName: String, value: Long) {
        // The calendar reads the timestamp in UTC, so the day does not depend on the device's time
        // zone. For example, an instant just before UTC midnight stays on that UTC day even on a
        // device east of UTC.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = value
        // The time of day is dropped, leaving only the year, month and day in yyyy-MM-dd form.
        val dateTimelessString = LocalDate.fromCalendarFields(calendar).toString("yyyy-MM-dd")
        jsonObject.addProperty(fieldName, dateTimelessString)
    }

    @Throws(IOException::class)
    fun writeOptionalTimelessDateField(fieldName: String, value: Long?) {
        value?.let {
            writeTimelessDateField(fieldName, it)
        }
    }


    @Throws(IOException::class)
    fun writeOptionalLongField(fieldName: String, value: Long?) {
        value?.let {
            writeLongField(fieldName, it)
        }
    }

    @Throws(IOException::class)
    fun writeNullField(fieldName: String) {
        jsonObject.add(fieldName, JsonNull.INSTANCE)
    }

    @Throws(IOException::class)
    fun <T> writeObjectField(fieldName: String, valueObject: T) {
        // Gson picks the adapter registered for the value's type, such as another
        // JsonNodeSerializer, to build the nested element.
        jsonObject.add(fieldName, jsonSerializationContext.serialize(valueObject))
    }

    @Throws(IOException::class)
    fun <T> writeOptionalObjectField(fieldName: String, valueObject: T?) {
        if (valueObject != null) {
            writeObjectField(fieldName, valueObject)
        }
    }

    @Throws(IOException::class)
    fun <T> writeArray(fieldName: String, values: List<T>) {
        val jsonArray = JsonArray()
        for (value in values) {
            // Each item is serialized separately, and an empty list still writes an empty JSON
            // array field.
            jsonArray.add(jsonSerializationContext.serialize(value))
        }
        writeJsonElement(fieldName, jsonArray)
    }

    @Throws(IOException::class)
    fun <T> writeOptionalArray(fieldName: String, values: List<T>?) {
        if (values != null) {
            writeArray(fieldName, values)
        }
    }

    fun generateJsonElement(): JsonElement {
        return jsonObject
    }

    @Throws(IOException::class)
    fun writeJsonElement(fieldName: String, element: JsonElement) {
        jsonObject.add(fieldName, element)
    }

}
