package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A colleague named on an expense: the same person record the colleague search returns. It travels
 * in the expense JSON, in the expense's Parcel and, as JSON text, in the expense table.
 */
public class ColleagueModel extends EmployeeModel implements Parcelable {

    public ColleagueModel() {
    }

    protected ColleagueModel(Parcel in) {
        mId = in.readString();
        mName = in.readString();
    }

    public static final Creator<ColleagueModel> CREATOR = new Creator<ColleagueModel>() {
        @Override
        public ColleagueModel createFromParcel(Parcel in) {
            return new ColleagueModel(in);
        }

        @Override
        public ColleagueModel[] newArray(int size) {
            return new ColleagueModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }
}
