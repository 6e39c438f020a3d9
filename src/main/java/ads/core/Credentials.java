/*
 * Resolves the publisher and affiliate identifiers, preferring values saved in the private
 * "credentials_preferences" store, then the matching manifest meta-data entry, and finally the
 * literal "default".
 */
package ads.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Credentials {
	public static String getPublisherId(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(
				"credentials_preferences", Context.MODE_PRIVATE);
		String spPubCode = sharedPreferences.getString("pub", "");
		// An empty saved value is treated like a missing one, so clearing the preference falls
		// back to the manifest value.
		if (TextUtils.isEmpty(spPubCode)) {
			String pubCode = MetaDataReader.getInstance().readMetaData(c,
					"com.lladscat.ads.PUBLISHER_ID");
			if(pubCode !=null)
			{
				return pubCode;
			}

			return "default";
		}

		return spPubCode;
	}

	public static String getAffiliateId(Context c) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(
				"credentials_preferences", Context.MODE_PRIVATE);
		String affCode = sharedPreferences.getString("aff", "");
		// Same three-step fallback as the publisher id, using the "aff" preference key.
		if (TextUtils.isEmpty(affCode))
		{

			String oId =  MetaDataReader.getInstance().readMetaData(c,
					"com.lladscat.ads.AFFILIATE_ID");

			if(oId!=null)
			{
				return oId;
			}

			return  "default";

		}
		else {
			return affCode;
		}

	}
}
