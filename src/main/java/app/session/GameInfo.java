package app.session;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;

import utils.ColorUtils;

/**
 * Parcelable session metadata written as numbered fields 1 to 6. The field numbers must stay
 * stable for anything that reads the data back through CREATOR.
 */
public class GameInfo extends BaseParcelable {
    public static final Parcelable.Creator<GameInfo> CREATOR = new GameInfoCreator();
    public String title;
    public String subtitle;
    public int version;
    public long timestamp;
    public Bundle extras;
    public Uri imageUri;

    public GameInfo(String title, String subtitle, int version, long timestamp, Bundle extras, Uri imageUri) {
        this.timestamp = 0L;
        this.extras = null;
        this.title = title;
        this.subtitle = subtitle;
        this.version = version;
        this.timestamp = timestamp;
        this.extras = extras;
        this.imageUri = imageUri;
    }

    /**
     * Never returns null. A missing extras bundle is replaced by a fresh empty Bundle, which is
     * not stored back, so field 5 is always written as present.
     */
    public Bundle getExtras() {
        Bundle bundle = extras;
        if (bundle == null) bundle = new Bundle();
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between beginObjectHeader and finishObjectHeader, and
        // finishObjectHeader receives the handle returned here.
        int header = ColorUtils.beginObjectHeader(parcel, 20293);
        ColorUtils.writeString(parcel, 1, title, false);
        ColorUtils.writeString(parcel, 2, subtitle, false);
        int versionValue = version;
        // Header of field 3: a 4-byte int
        parcel.writeInt(262147);
        parcel.writeInt(versionValue);
        long timestampValue = timestamp;
        // Header of field 4: an 8-byte long
        parcel.writeInt(524292);
        parcel.writeLong(timestampValue);
        ColorUtils.writeBundle(parcel, 5, getExtras(), false);
        ColorUtils.writeParcelable(parcel, 6, imageUri, flags, false);

        ColorUtils.finishObjectHeader(parcel, header);
    }
}
