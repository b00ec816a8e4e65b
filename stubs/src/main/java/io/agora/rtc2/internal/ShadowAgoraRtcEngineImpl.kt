// Stand-in for Agora's native media engine, which can't run on the JVM: a Robolectric shadow whose
// native init succeeds, so RtcEngine.create gives a real RtcEngineImpl whose other natives stay inert.
package io.agora.rtc2.internal

import io.agora.rtc2.RtcEngineConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** RtcEngineImpl's constructor needs a non-null InitResult from its native init; all other natives stay inert. */
@Implements(value = RtcEngineImpl::class, isInAndroidSdk = false)
class ShadowAgoraRtcEngineImpl {
    @Implementation
    protected fun nativeObjectInit(config: RtcEngineConfig): Any {
        val c = Class.forName("io.agora.rtc2.internal.RtcEngineImpl\$InitResult", true, RtcEngineImpl::class.java.classLoader)
            .getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaPrimitiveType)
        c.isAccessible = true
        return c.newInstance(0, 1L)
    }
}
