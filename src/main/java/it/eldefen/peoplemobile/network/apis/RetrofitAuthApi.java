/*
 * Declares the token request: user and password go as form-encoded fields of a POST, and the token
 * comes back as TokenModel inside ResponseWrapperRoot, with no custom headers sent.
 */
package it.eldefen.peoplemobile.network.apis;

import it.eldefen.peoplemobile.models.TokenModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitAuthApi {
    @FormUrlEncoded
    @POST("v1/Jwt/GetTokenJson")
    Call<ResponseWrapperRoot<TokenModel>> getToken(@Field("user") String username,
                                                   @Field("password") String password);
}
