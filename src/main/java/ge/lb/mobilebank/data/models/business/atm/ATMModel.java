package ge.lb.mobilebank.data.models.business.atm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ATM or branch as the ATM list endpoint returns it. Parcelable, so the detail screen can get
 * it in its arguments. icon is a drawable the app may set for the list; the server sends none.
 */
public class ATMModel implements Parcelable {
    private final String type;
    private final String typeName;
    private final String address;
    private final String regionName;
    private final String district;
    private final double latitude;
    private final double longitude;
    private transient Integer icon;

    public ATMModel(String type, String typeName, String address, String regionName, String district,
                    double latitude, double longitude) {
        this.type = type;
        this.typeName = typeName;
        this.address = address;
        this.regionName = regionName;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected ATMModel(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readDouble(), in.readDouble());
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAddress() {
        return address;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    // Written in constructor order; the Parcel constructor reads them back in the same order
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(address);
        dest.writeString(regionName);
        dest.writeString(district);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ATMModel> CREATOR = new Creator<ATMModel>() {
        @Override
        public ATMModel createFromParcel(Parcel in) {
            return new ATMModel(in);
        }

        @Override
        public ATMModel[] newArray(int size) {
            return new ATMModel[size];
        }
    };
}
