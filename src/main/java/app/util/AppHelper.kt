/*
 * Bundles small static helpers for JSON, sequences and class maps with an object that implements
 * three interfaces by forwarding each call to a static function elsewhere. The overrides hold no
 * state and add no logic of their own. @JvmStatic lets Java callers use the companion helpers as
 * plain static methods.
 */
package app.util

import android.os.Bundle
import app.registration.ClassRegistration
import app.validation.ComponentContainer
import app.validation.ComponentFactory
import com.applovin.impl.sdk.utils.JsonUtils
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.yandex.mobile.ads.impl.bc0
import com.yandex.mobile.ads.impl.ma0
import com.yandex.mobile.ads.impl.ut
import com.yandex.mobile.ads.impl.wf
import com.yandex.mobile.ads.impl.yt
import kotlin.jvm.internal.Intrinsics
import org.json.JSONArray
import org.json.JSONObject

public class AppHelper :
    ComponentFactory,
    wf.a,
    yt {
    companion object {
        @JvmStatic
        fun JSONObject.jsonArrayOrEmpty(name: String): JSONArray {
            // A new empty JSONArray is created on every call and passed as the default argument.
            return JsonUtils.getJSONArray(this, name, JSONArray())
        }

        // Checks both arguments for null, reporting the given names, and returns the sequence's iterator.
        @JvmStatic
        fun sequenceIterator(
            sequence: Sequence<*>?,
            sequenceName: String,
            transform: Function1<*, *>?,
            transformName: String
        ): Iterator<*> {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(transform, transformName)
            // The !! cannot throw here because the check above has already rejected null.
            return sequence!!.iterator()
        }

        @JvmStatic
        fun createClassMap(clazz: Class<*>, registration: ClassRegistration): HashMap<Class<*>, ClassRegistration> {
            // The returned map always holds exactly one entry, clazz mapped to registration.
            val result = HashMap<Class<*>, ClassRegistration>()
            result[clazz] = registration
            return result
        }
    }

    /**
     * Hands the container straight to the registrar and returns its result unchanged.
     */
    override fun buildComponent(container: ComponentContainer): Any {
        return FirebaseInstallationsRegistrar.a(container)
    }

    override fun a(): Array<ut> {
        return ma0.f()
    }

    override fun fromBundle(bundle: Bundle): wf {
        return bc0.e.b(bundle)
    }
}
