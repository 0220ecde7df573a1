package app.session;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcelable.BaseParcelable;

import utils.ColorUtils;

/**
 * Parcelable pair of URIs plus a list of labelled items, written as fields 1 to 3.
 */
public final class MediaList extends BaseParcelable {
    public static final Parcelable.Creator<MediaList> CREATOR = new MediaListCreator();

    public final Uri leftUri;

    public final Uri rightUri;

    public final List<Item> items;
    public MediaList(Uri leftUri, Uri rightUri, List<Item> list) {
        this.leftUri = leftUri;
        this.rightUri = rightUri;
        // A null list becomes an empty ArrayList, so items is never null and writeTypedList always
        // receives a list.
        items = list == null ? new ArrayList() : list;
    }

    /**
     * Item writes only its label, as field 2. Field 1 is never written by this class.
     */
    public static class Item extends BaseParcelable {
        public static final Parcelable.Creator<Item> CREATOR = new MediaListItemCreator();
        public final String label;
        public Item(String label) {
            this.label = label;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = ColorUtils.beginObjectHeader(parcel, 20293);
            ColorUtils.writeString(parcel, 2, label, false);
            ColorUtils.finishObjectHeader(parcel, header);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ColorUtils.beginObjectHeader(parcel, 20293);
        ColorUtils.writeParcelable(parcel, 1, leftUri, flags, false);
        ColorUtils.writeParcelable(parcel, 2, rightUri, flags, false);
        ColorUtils.writeTypedList(parcel, 3, items, false);
        ColorUtils.finishObjectHeader(parcel, header);
    }
}
