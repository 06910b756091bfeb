/*
 * Parcelable carrier for extras, features, an errorCode and a ConnectionResult, written as fields
 * 1 to 4 and read back by ResolveResponseCreator through the four-argument constructor.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Feature;
import app.parcel.ParcelableBase;

public final class ResolveResponse extends ParcelableBase {
    /**
     * Field numbers in writeToParcel must match the case labels this creator reads.
     */
    public static final Parcelable.Creator<ResolveResponse> CREATOR = new ResolveResponseCreator();

    public Bundle extras;
    public Feature[] features;
    public int errorCode;
    public ConnectionResult connectionResult;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 写入ResolveResponse的成员变量到指定的Parcel对象中
        int p10 = androidx.lifecycle.v0_2.L(parcel, 20293);  // 开始写入对象头

        androidx.lifecycle.v0_2.B(parcel, 1, this.extras); // 写入extras成员变量到Parcel对象中
        // The flags i go on to each Feature and to the nested ConnectionResult.
        androidx.lifecycle.v0_2.J(parcel, 2, this.features,
                i); // 写入features成员变量到Parcel对象中
        androidx.lifecycle.v0_2.D(parcel, 3, this.errorCode); // 写入errorCode成员变量到Parcel对象中
        androidx.lifecycle.v0_2.G(parcel, 4, this.connectionResult,
                i);   // 写入connectionResult成员变量到Parcel对象中

        androidx.lifecycle.v0_2.P(parcel, p10);   // 结束写入
    }


    /**
     * Leaves extras, features and connectionResult null and errorCode 0.
     */
    public ResolveResponse() {
    }

    public ResolveResponse(Bundle bundle, Feature[] features, int i, ConnectionResult connectionResult) {
        this.extras = bundle;
        this.features = features;
        this.errorCode = i;
        this.connectionResult = connectionResult;
    }
}
