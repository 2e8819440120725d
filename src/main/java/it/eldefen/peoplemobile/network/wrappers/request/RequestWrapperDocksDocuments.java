/*
 * Holds the parameters of a paged, sorted and filtered document listing request, and Moshi writes
 * it to JSON using the @Json names on its public fields. Callers fill it once through the
 * constructor. They may then change single values through the setters or the public fields, since
 * both touch the same storage. Nothing is checked or defaulted, so whatever is passed, null
 * included, is what the serializer sees.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.DockDocumentFilter;

/*
    Request wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperDocksDocuments {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String CATEGORY_JSON_KEY = "tdid";
    private static final String DIRECTORY_JSON_KEY = "dpid";

    private static final String ITEMS_PER_PAGE_JSON_KEY = "hm";
    private static final String START_POSITION_JSON_KEY = "f";
    private static final String SORT_BY_JSON_KEY = "ordk";
    private static final String SORT_DIRECTION_JSON_KEY = "orda";
    private static final String FILTERS_JSON_KEY = "filters";

    /**
     * Fields are public so Moshi's reflective adapter and callers can reach them directly; the
     * getters and setters below read and write the same fields with no extra logic.
     */
    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = CATEGORY_JSON_KEY)
    public String mCategory;
    @Json(name = DIRECTORY_JSON_KEY)
    public String mDirectory;
    /**
     * Integer rather than int lets the item count and start position stay null, for example when a
     * caller passes null to the constructor.
     */
    @Json(name = ITEMS_PER_PAGE_JSON_KEY)
    public Integer mItemsPerPage;
    @Json(name = START_POSITION_JSON_KEY)
    public Integer mStartPosition;
    @Json(name = SORT_BY_JSON_KEY)
    public String mSortBy;
    @Json(name = SORT_DIRECTION_JSON_KEY)
    public String mSortDirection;
    /**
     * The filter object is nested in the request under its own key, so its contents are written by
     * whatever adapter Moshi uses for DockDocumentFilter.
     */
    @Json(name = FILTERS_JSON_KEY)
    public DockDocumentFilter mFilters;

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String profile) {
        mProfile = profile;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getDirectory() {
        return mDirectory;
    }

    public void setDirectory(String directory) {
        mDirectory = directory;
    }

    public Integer getItemsPerPage() {
        return mItemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        mItemsPerPage = itemsPerPage;
    }

    public Integer getStartPosition() {
        return mStartPosition;
    }

    public void setStartPosition(Integer startPosition) {
        mStartPosition = startPosition;
    }

    public String getSortBy() {
        return mSortBy;
    }

    public void setSortBy(String sortBy) {
        mSortBy = sortBy;
    }

    public String getSortDirection() {
        return mSortDirection;
    }

    public void setSortDirection(String sortDirection) {
        mSortDirection = sortDirection;
    }

    public DockDocumentFilter getFilters() {
        return mFilters;
    }

    public void setFilters(DockDocumentFilter filters) {
        mFilters = filters;
    }

    /**
     * Copies each argument straight into its field in declaration order; no argument is validated,
     * so a null or negative start position is stored unchanged.
     */
    public RequestWrapperDocksDocuments(String workArea,
                                        String profile,
                                        String subject,
                                        String category,
                                        String directory,
                                        Integer itemsPerPage,
                                        Integer startPosition,
                                        String sortBy,
                                        String sortDirection,
                                        DockDocumentFilter filters) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mCategory = category;
        mDirectory = directory;
        mItemsPerPage = itemsPerPage;
        mStartPosition = startPosition;
        mSortBy = sortBy;
        mSortDirection = sortDirection;
        mFilters = filters;
    }
}
