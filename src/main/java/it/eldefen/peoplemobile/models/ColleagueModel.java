package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * A colleague named on an expense. It travels in the expense JSON, in the expense's Parcel and,
 * as JSON text, in the expense table. The JSON keys are those of EmployeeModel.
 */
@JsonClass(generateAdapter = false)
public class ColleagueModel implements Parcelable {
    private static final String ID_JSON_KEY = "id";
    private static final String NAME_JSON_KEY = "n";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = NAME_JSON_KEY)
    private String mName;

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
