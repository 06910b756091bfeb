/*
 * Rebuilds a ResolveResponse from the tagged-field parcel format, reading the fields 1 to 4 that
 * ResolveResponse.writeToParcel writes and skipping any other numbers.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Feature;
import app.parcel.ParcelReader;

public final class ResolveResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // 从Parcel对象中解析出ResolveResponse对象的成员变量
        final int n = ParcelReader.readHeader(parcel);  // 读取对象头，得到数据结束位置n

        // AccountRequestCreator starts its Bundle empty, but here an absent field 1 leaves extras
        // null, and absent fields 2 to 4 leave null, 0 and null.
        Bundle bundle = null;   // 对应成员变量：Bundle对象
        Feature[] features = null;   // 对应成员变量：Feature数组
        int i = 0;   // 对应成员变量：int类型errorCode
        ConnectionResult connectionResult = null;   // 对应成员变量：ConnectionResult对象

        while (parcel.dataPosition() < n) {   // 读取Parcel对象中的数据，直到到达结束位置n为止
            final int j = parcel.readInt();   // 读取字段头
            // For example, a header of 0x00080004 casts to 4 and reads the ConnectionResult.
            switch ((char) j) {   // 低16位为字段编号
                case 1:
                    bundle = ParcelReader.readBundle(parcel, j);   // 读取Parcel对象中的Bundle对象
                    break;
                case 2:
                    features = ParcelReader.readTypedArray(parcel, j, Feature.CREATOR);   // 读取Parcel对象中的Feature数组
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, j);   // 读取Parcel对象中的int类型errorCode
                    break;
                case 4:
                    connectionResult = ParcelReader.readParcelable(parcel, j, ConnectionResult.CREATOR);   // 读取Parcel对象中的ConnectionResult对象
                    break;
                default:
                    ParcelReader.skipField(parcel, j);   // 跳过一个未知字段
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, n);   // 检查是否恰好到达结束位置n

        // 将读取到的数据构造为ResolveResponse对象，并返回
        return new ResolveResponse(bundle, features, i, connectionResult);
    }


    @Override
    public final Object[] newArray(final int i) {
        // Parcelable.Creator requires this to return an empty ResolveResponse array of length i.
        return new ResolveResponse[i];
    }
}
