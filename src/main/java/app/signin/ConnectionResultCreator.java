/*
 * Rebuilds a ConnectionResult from the tagged-field parcel format. It reads the header's end
 * position, handles fields 1 to 6 by their low 16 bits, skips other numbers, and passes the
 * results to the constructor in field order.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {

        final int n = ParcelReader.readHeader(parcel);

        // 定义变量
        ResolutionInfo resolutionInfo = null;
        boolean b = false;
        boolean b2 = false;
        int[] imports = null;
        int j = 0;
        int[] imports2 = null;

        // 遍历Parcel对象
        while (parcel.dataPosition() < n) {
            final int i = parcel.readInt();

            // 根据字段编号读取数据
            switch ((char) i) {
                case 1:
                    resolutionInfo = ParcelReader.readParcelable(parcel, i, ResolutionInfo.CREATOR);
                    break;
                case 2:
                    b = ParcelReader.readBoolean(parcel, i);
                    break;
                case 3:
                    b2 = ParcelReader.readBoolean(parcel, i);
                    break;
                case 4:
                    // Int arrays are read inline: k is the field's size, read before the current
                    // position is saved.
                    final int k = ParcelReader.readSize(parcel, i);
                    final int dataPosition = parcel.dataPosition();
                    // A zero size gives a null array, not an empty one.
                    if (k != 0) {
                        imports = parcel.createIntArray();
                    } else {
                        imports = null;
                    }
                    // Jumping to the saved start plus k puts the next header read at the field's
                    // end, whatever createIntArray consumed; a start of 100 with k of 12 resumes
                    // at 112.
                    parcel.setDataPosition(dataPosition + k);
                    break;
                case 5:
                    j = ParcelReader.readInt(parcel, i);
                    break;
                case 6:
                    final int l = ParcelReader.readSize(parcel, i);
                    final int dataPosition2 = parcel.dataPosition();
                    if (l != 0) {
                        imports2 = parcel.createIntArray();
                    } else {
                        imports2 = null;
                    }
                    // Field 6 uses the same size-then-jump handling as field 4, for the second int
                    // array.
                    parcel.setDataPosition(dataPosition2 + l);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);

        return new ConnectionResult(resolutionInfo, b, b2, imports, j, imports2);
    }


    @Override
    public final Object[] newArray(final int i) {
        return new ConnectionResult[i];
    }
}
