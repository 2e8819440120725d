package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.BulletinArticleModel;

import java.util.List;

/**
 * Classe che definisce un wrapper per le chiamate {@link it.eldefen.peoplemobile.network.retrofit.ServiceBulletinArticle}.<br>
 * Le istanze di questa classe sono destinate a contenere le informazioni sui singoli elementi di bacheca (contenuto completo).
 *
 */
@JsonClass (generateAdapter = false)
public class ResponseWrapperBulletinArticle
{
	/**
	 * Lista di oggetti {@link BulletinArticleModel} ritornati dal server.
	 */
	@Json (name = BULLETIN_ARTICLES_JSON_KEY)
	public List<BulletinArticleModel> mArticles;

	// Chiavi nel JSON per i vari parametri.
	private static final String BULLETIN_ARTICLES_JSON_KEY = "ats";
}
