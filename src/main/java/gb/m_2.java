package gb;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under their short names; each member hands over to
 * {@link Intrinsics}.
 */
public final class m_2 {
    private m_2() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Fails with a NullPointerException naming {@code expression} when {@code value} is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Fails with a NullPointerException naming the parameter when {@code value} is null. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Reports a lateinit property read before it was set. */
    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
