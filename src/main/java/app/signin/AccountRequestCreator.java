/*
 * Converts AccountRequest to and from the tagged-field parcel format. writeToParcel opens an
 * object header with v0_2.L(parcel, 20293), writes fourteen fields numbered 1 to 8 and 10 to 15,
 * and closes the header with P. createFromParcel reads the header's end position, loops over field
 * headers until it reaches that position, and builds the object. Field numbers on both sides must
 * stay paired, and neither side uses number 9.
 */
package app.signin;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.common.Feature;
import app.parcel.ParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(AccountRequest accountRequest, Parcel parcel, int i) {
        // n is handed back to P at the end, so every field write has to sit between these two
        // calls.
        int n = androidx.lifecycle.v0_2.L(parcel, 20293);
        androidx.lifecycle.v0_2.D(parcel, 1, accountRequest.versionCode);
        androidx.lifecycle.v0_2.D(parcel, 2, accountRequest.clientId);
        androidx.lifecycle.v0_2.D(parcel, 3, accountRequest.callingUid);
        androidx.lifecycle.v0_2.H(parcel, 4, accountRequest.accountName);
        androidx.lifecycle.v0_2.C(parcel, 5, accountRequest.accountBinder);
        // The flags i are passed on to the nested Scope, Account and Feature writes.
        androidx.lifecycle.v0_2.J(parcel, 6, accountRequest.scopes, i);
        androidx.lifecycle.v0_2.B(parcel, 7, accountRequest.extras);
        androidx.lifecycle.v0_2.G(parcel, 8, accountRequest.account, i);
        androidx.lifecycle.v0_2.J(parcel, 10, accountRequest.features, i);
        androidx.lifecycle.v0_2.J(parcel, 11, accountRequest.requiredFeatures, i);
        androidx.lifecycle.v0_2.A(parcel, 12, accountRequest.allowCached);
        androidx.lifecycle.v0_2.D(parcel, 13, accountRequest.callingPid);
        androidx.lifecycle.v0_2.A(parcel, 14, accountRequest.hasRemote);
        androidx.lifecycle.v0_2.H(parcel, 15, accountRequest.packageName);
        androidx.lifecycle.v0_2.P(parcel, n);

    }

    // 实现Parcelable.Creator接口
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // 读取对象头，得到数据结束位置n
        final int n = ParcelReader.readHeader(parcel);
        Account account = null;
        Bundle bundle = new Bundle();
        // Absent fields keep these defaults: scopes and both feature arrays fall back to the
        // AccountRequest defaults, the Bundle to a new empty Bundle, objects to null, ints to 0
        // and booleans to false.
        Scope[] scopes = AccountRequest.DEFAULT_SCOPES;
        IBinder b = null;
        Feature[] array = AccountRequest.DEFAULT_FEATURES;
        Feature[] array2 = array;
        String i = null;
        int j = 0;
        int k = 0;
        int l = 0;
        int m = 0;
        boolean b2 = false;
        boolean b3 = false;
        String string = null;

        // 遍历Parcel，读取数据并赋值给对应的变量
        while (parcel.dataPosition() < n) {
            // 读取下一个字段的字段头
            final int i2 = parcel.readInt();

            // 根据字段编号读取对应类型的数据
            switch ((char) i2) {
                case 1:
                    j = ParcelReader.readInt(parcel, i2);
                    break;
                case 2:
                    k = ParcelReader.readInt(parcel, i2);
                    break;
                case 3:
                    l = ParcelReader.readInt(parcel, i2);
                    break;
                case 4:
                    i = ParcelReader.readString(parcel, i2);
                    break;
                case 5:
                    b = ParcelReader.readBinder(parcel, i2);
                    break;
                case 6:
                    scopes = ParcelReader.readTypedArray(parcel, i2, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(parcel, i2);
                    break;
                case 8:
                    account = ParcelReader.readParcelable(parcel, i2, Account.CREATOR);
                    break;
                case 10:
                    array = ParcelReader.readTypedArray(parcel, i2, Feature.CREATOR);
                    break;
                case 11:
                    array2 = ParcelReader.readTypedArray(parcel, i2, Feature.CREATOR);
                    break;
                case 12:
                    b2 = ParcelReader.readBoolean(parcel, i2);
                    break;
                case 13:
                    m = ParcelReader.readInt(parcel, i2);
                    break;
                case 14:
                    b3 = ParcelReader.readBoolean(parcel, i2);
                    break;
                case 15:
                    string = ParcelReader.readString(parcel, i2);
                    break;
                default:
                    // 不认识的字段，直接跳过
                    ParcelReader.skipField(parcel, i2);
                    break;

            }
        }
        // Runs once after the loop, with the same end n that bounded it.
        ParcelReader.ensureAtEnd(parcel, n);

        // 创建AccountRequest对象并返回
        return new AccountRequest(j, k, l, i, b, scopes, bundle, account, array, array2, b2, m, b3, string);
    }

    @Override
    public final Object[] newArray(int i) {
        // Parcelable.Creator requires this to return an AccountRequest array of length i.
        return new AccountRequest[i];
    }
}
