/*
 * Builds deferred, Parcelable text that becomes a final string only when a Context is passed to
 * provideString. Each sealed subclass stores its inputs (a resource id with format args, a plural
 * resource id with a quantity, an attribute resource id, a literal, or a pair of providers) plus
 * an optional StringProviderTransformation, which is applied to the resolved text last. The plus
 * operators chain providers into nested MultiStringProvider trees, and transform copies a provider
 * with a new transformation. Each subclass writes its fields to a Parcel in a fixed order, and its
 * CREATOR reads them back in that same order.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * Provides a string that needs a Context to be finalized.
 */
sealed class StringProvider : Parcelable {

    /**
     * Chains nest to the left: a + b + c builds Multi(Multi(a, b), c). Neither operand is changed.
     */
    operator fun plus(provider: StringProvider): StringProvider = MultiStringProvider(this, provider)

    /**
     * Wraps the raw text with asStringProvider and then delegates to the provider overload, so the
     * result is also a MultiStringProvider.
     */
    operator fun plus(rawString: String): StringProvider = this + rawString.asStringProvider()

    /**
     * Null means the resolved text is returned unchanged. Each subclass overrides this through its
     * constructor, so copies made by transform keep every other field.
     */
    protected abstract val transformation: StringProviderTransformation?

    abstract fun provideString(context: Context): String

    /**
     * Only the outer result of a provider is transformed. UPPERCASE and LOWERCASE use the given
     * locale, while CAPITALIZE and DECAPITALIZE ignore it and change only the first character.
     */
    protected fun String.applyTransform(locale: Locale) =
        transformation?.let { trans ->
            when (trans) {
                StringProviderTransformation.UPPERCASE -> this.toUpperCase(locale)
                StringProviderTransformation.LOWERCASE -> this.toLowerCase(locale)
                StringProviderTransformation.CAPITALIZE -> this.capitalize()
                StringProviderTransformation.DECAPITALIZE -> this.decapitalize()
            }
        } ?: this

    /**
     * Returns a new provider that replaces any existing transformation with t; the receiver is not
     * changed. Because the class is sealed, the when must list every subclass, so adding a
     * subclass requires a new branch here. For MultiStringProvider the children keep their own
     * transformations, which still apply before t.
     */
    internal fun transform(t: StringProviderTransformation): StringProvider {
        return when (this) {
            is ResourceStringProvider -> ResourceStringProvider(this.resId, this.args, t)
            is QuantityResourceStringProvider ->
                QuantityResourceStringProvider(this.resId, this.quantity, this.args, t)
            is AttrResourceStringProvider -> AttrResourceStringProvider(this.resId, t)
            is LiteralStringProvider -> LiteralStringProvider(this.constant, t)
            is MultiStringProvider -> MultiStringProvider(provider1, provider2, t)
        }
    }

    /**
     * Resolves a string resource, formatting it with args when any are present.
     */
    data class ResourceStringProvider(
        val resId: Int,
        val args: List<Any>,
        override val transformation: StringProviderTransformation? = null
    ) :
        StringProvider() {
        override fun provideString(context: Context): String {
            // With no args, getString is called without formatting, so the raw resource text is
            // returned as it stands.
            val string = if (args.isEmpty()) {
                context.getString(resId)
            } else {
                // Nested StringProviders are resolved first. For example, args
                // [LiteralStringProvider("Bob"), 3] become ["Bob", 3] before they reach the %s and
                // %d placeholders.
                val inputArgs = args.map(provideStringIfStringProvider(context)).toTypedArray()
                context.getString(resId, *inputArgs)
            }
            return string.applyTransform(context.locale)
        }

        override fun describeContents() = 0

        /**
         * Layout: resId, arg count, each arg via writeValue, then the transformation flag and
         * name. createFromParcel must read in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(resId)
                writeInt(args.size)
                args.forEach(this::writeValue)

                // Nullable transformation: a presence flag followed by the enum name
                if (transformation == null) {
                    // A 0 flag tells the reader not to read a name string.
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(transformation.name)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResourceStringProvider> =
                object : Parcelable.Creator<ResourceStringProvider> {
                    override fun createFromParcel(parcel: Parcel): ResourceStringProvider {
                        return with(parcel) {
                            val resId = readInt()
                            val numArgs = readInt()
                            val args = mutableListOf<Any>()
                            // Args are read with this class's loader so that nested Parcelable
                            // args, such as StringProviders, can be rebuilt. The count written
                            // earlier drives the loop.
                            repeat(numArgs) { args.add(readValue(ResourceStringProvider::class.java.classLoader)) }
                            // A nonzero flag means a name follows. valueOf throws if that name is
                            // not an enum constant.
                            val transformation = when (readInt() == 0) {
                                true -> null
                                else -> StringProviderTransformation.valueOf(readString())
                            }
                            ResourceStringProvider(resId, args, transformation)
                        }
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ResourceStringProvider>(size)
                }
        }
    }

    /**
     * Resolves a plurals resource, choosing the form from quantity. The args, if any, fill the
     * placeholders separately from quantity.
     */
    data class QuantityResourceStringProvider(
        val resId: Int,
        val quantity: Int,
        val args: List<Any>,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider() {
        override fun provideString(context: Context): String {
            val string =
                if (args.isEmpty()) {
                    // The quantity chooses the plural form, but with no format args it is not
                    // inserted into the text.
                    context.resources.getQuantityString(resId, quantity)
                } else {
                    val inputArgs = args.map(provideStringIfStringProvider(context)).toTypedArray()
                    context.resources.getQuantityString(resId, quantity, *inputArgs)
                }
            return string.applyTransform(context.locale)
        }

        override fun describeContents() = 0

        /**
         * Same layout as ResourceStringProvider, with quantity written between resId and the arg
         * count. The reader mirrors this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(resId)
                writeInt(quantity)
                writeInt(args.size)
                args.forEach(this::writeValue)
                if (transformation == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(transformation.name)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuantityResourceStringProvider> =
                object : Parcelable.Creator<QuantityResourceStringProvider> {
                    override fun createFromParcel(parcel: Parcel): QuantityResourceStringProvider {
                        return with(parcel) {
                            val resId = readInt()
                            val quantity = readInt()
                            val numArgs = readInt()
                            val args = mutableListOf<Any>()
                            repeat(numArgs) { args.add(readValue(QuantityResourceStringProvider::class.java.classLoader)) }
                            val transformation = when (readInt() == 0) {
                                true -> null
                                else -> StringProviderTransformation.valueOf(readString())
                            }
                            QuantityResourceStringProvider(resId, quantity, args, transformation)
                        }
                    }

                    override fun newArray(size: Int) = arrayOfNulls<QuantityResourceStringProvider>(size)
                }
        }
    }

    /**
     * Holds an attribute resource id, which getStringFromAttr resolves against the given context
     * before the transformation is applied.
     */
    data class AttrResourceStringProvider(
        val resId: Int,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider() {
        override fun provideString(context: Context) =
            getStringFromAttr(context, resId).applyTransform(context.locale)

        override fun describeContents() = 0

        /**
         * Only resId and the transformation are written, so the CREATOR reads just those two
         * values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(resId)
                if (transformation == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(transformation.name)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AttrResourceStringProvider> =
                object : Parcelable.Creator<AttrResourceStringProvider> {
                    override fun createFromParcel(parcel: Parcel): AttrResourceStringProvider {
                        return with(parcel) {
                            val resId = readInt()
                            val transformation = when (readInt() == 0) {
                                true -> null
                                else -> StringProviderTransformation.valueOf(readString())
                            }
                            AttrResourceStringProvider(resId, transformation)
                        }
                    }

                    override fun newArray(size: Int) = arrayOfNulls<AttrResourceStringProvider>(size)
                }
        }
    }

    /**
     * Wraps fixed text. The Context is used only for its locale when a transformation is set.
     */
    data class LiteralStringProvider(
        val constant: String,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider() {
        override fun provideString(context: Context) =
            constant.applyTransform(context.locale)

        override fun describeContents() = 0

        /**
         * The constant comes first, then the flag and name, matching createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(constant)
                if (transformation == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(transformation.name)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiteralStringProvider> = object : Parcelable.Creator<LiteralStringProvider> {
                override fun createFromParcel(parcel: Parcel): LiteralStringProvider {
                    return with(parcel) {
                        val constant = readString()
                        val transformation = when (readInt() == 0) {
                            true -> null
                            else -> StringProviderTransformation.valueOf(readString())
                        }
                        LiteralStringProvider(constant, transformation)
                    }
                }

                override fun newArray(size: Int) = arrayOfNulls<LiteralStringProvider>(size)
            }
        }
    }

    /**
     * Concatenates two providers. For example, LiteralStringProvider("ab", UPPERCASE) +
     * LiteralStringProvider("cd") resolves to "ABcd", and after transform(LOWERCASE) it resolves
     * to "abcd".
     */
    data class MultiStringProvider(
        val provider1: StringProvider,
        val provider2: StringProvider,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider() {
        /**
         * Both children are resolved with the same context, each applying its own transformation,
         * and then this provider's transformation is applied to the combined text.
         */
        override fun provideString(context: Context): String =
            (provider1.provideString(context) + provider2.provideString(context))
                .applyTransform(context.locale)

        override fun describeContents() = 0

        /**
         * writeParcelable records each child's class as well as its data, so any subclass,
         * including another MultiStringProvider, can be nested. Deep chains recurse once per
         * level.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(provider1, flags)
                writeParcelable(provider2, flags)
                if (transformation == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(transformation.name)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MultiStringProvider> =
                object : Parcelable.Creator<MultiStringProvider> {
                    override fun createFromParcel(parcel: Parcel): MultiStringProvider {
                        return with(parcel) {
                            // The children are read in the order they were written. The class
                            // loader is used to locate each child's CREATOR.
                            val provider1 = readParcelable<StringProvider>(MultiStringProvider::class.java.classLoader)
                            val provider2 = readParcelable<StringProvider>(MultiStringProvider::class.java.classLoader)

                            val transformation = when (readInt() == 0) {
                                true -> null
                                else -> StringProviderTransformation.valueOf(readString())
                            }
                            MultiStringProvider(provider1, provider2, transformation)
                        }
                    }

                    override fun newArray(size: Int) = arrayOfNulls<MultiStringProvider>(size)
                }
        }
    }

    companion object {
        @JvmStatic
        fun stringProviderForString(literal: String): StringProvider = LiteralStringProvider(literal)

        /**
         * The vararg array is copied into a list, so later changes to the caller's array do not
         * affect the provider. Args may themselves be StringProviders, which are resolved when
         * provideString runs.
         */
        @JvmStatic
        fun stringProviderForResource(id: Int, vararg args: Any): StringProvider =
            ResourceStringProvider(id, args.toList())

        @JvmStatic
        fun stringProviderForAttrResource(resId: Int): StringProvider =
            AttrResourceStringProvider(resId)

        /**
         * Here quantity selects the plural form, and the vararg args are used for formatting.
         */
        @JvmStatic
        fun stringProviderForQuantityResource(resId: Int, quantity: Int, vararg args: Any): StringProvider =
            QuantityResourceStringProvider(resId, quantity, args.toList())

        // Resolves nested StringProvider format arguments to their strings
        private fun provideStringIfStringProvider(context: Context) = { arg: Any ->
            if (arg is StringProvider) arg.provideString(context) else arg
        }
    }
}
