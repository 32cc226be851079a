package app.parcel

import android.os.Parcelable
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement
import com.google.android.gms.fido.fido2.api.common.zzbd

/**
 * javac 17 cannot read UserVerificationRequirement's class file (its constructor's parameter
 * annotations do not match its parameter count), so MiscParcelCreator reaches the enum here.
 */
object UserVerificationRequirements {
    @JvmStatic
    @Throws(zzbd::class)
    fun fromString(value: String): Parcelable = UserVerificationRequirement.fromString(value)

    @JvmStatic
    fun newArray(size: Int): Array<Any?> = arrayOfNulls<UserVerificationRequirement>(size) as Array<Any?>
}
