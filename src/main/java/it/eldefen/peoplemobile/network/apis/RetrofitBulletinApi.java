/*
 * Declares two bulletin endpoints that each post a request wrapper together with the eight shared
 * header strings. One returns an article-list wrapper and the other a BulletinAttachmentModel,
 * each inside ResponseWrapperRoot.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.BulletinAttachmentModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperBulletinArticles;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperBulletinAttachment;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperBulletinArticle;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitBulletinApi {
    /**
     * The X-PL headers are sent with exactly the names given here, and Retrofit adds one header
     * per annotated parameter. A caller holding an ApiHeaders can therefore fill these eight
     * arguments from its getters, matching each by name.
     */
    @POST("/v2/Bacheca/Lista")
    Call<ResponseWrapperRoot<ResponseWrapperBulletinArticle>> getArticles(@Body RequestWrapperBulletinArticles requestWrapper,
                                                                      @Header("X-PL-AppName") String xPlAppName,
                                                                      @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                      @Header("Accept-Language") String acceptLanguage,
                                                                      @Header("Accept") String accept,
                                                                      @Header("Authorization") String authorization,
                                                                      @Header("Accept-Encoding") String acceptEncoding,
                                                                      @Header("Accept-Charset") String acceptCharset,
                                                                      @Header("X-PL-ActvCode") String xPlActvCode);

    /**
     * The attachment arrives as a converted object, not a streamed ResponseBody, so the whole
     * response is read and parsed in memory before the caller sees it, and its size bounds the
     * memory used.
     */
    @POST("/v2/Bacheca/GetAttachmentJson")
    Call<ResponseWrapperRoot<BulletinAttachmentModel>> getAttachment(@Body RequestWrapperBulletinAttachment requestWrapper,
                                                                      @Header("X-PL-AppName") String xPlAppName,
                                                                      @Header("X-PL-AppVersion") String xPlAppVersion,
                                                                      @Header("Accept-Language") String acceptLanguage,
                                                                      @Header("Accept") String accept,
                                                                      @Header("Authorization") String authorization,
                                                                      @Header("Accept-Encoding") String acceptEncoding,
                                                                      @Header("Accept-Charset") String acceptCharset,
                                                                      @Header("X-PL-ActvCode") String xPlActvCode);
}
