/*
 * Builds event-tracking URLs by merging an ad request's click parameters with device and network
 * details and an event marker, then appending every pair as a query parameter. Both record-URL
 * builders produce the same parameter set; one appends the pairs inline, the other delegates to
 * appendQueryParams.
 */
package ads.core;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class EventUrlBuilder {

    public static String buildRecordUrl(Context context, String eventUrl, AdRequest2 adRequest2) {
        // Device parameters are put after the click map, so a device key overwrites a click key of
        // the same name, and "event" is put last, so it always ends as "r".
        Map<String, String> params = adRequest2.toClickMap();
        params.putAll(buildDeviceParams(context));
        params.put("event", "r");

        // buildUpon keeps any query already in eventUrl, and new pairs are appended after it, so a
        // repeated key appears twice rather than being replaced.
        Uri.Builder uriBuilder = Uri.parse(eventUrl).buildUpon();
        // Query parameter order follows the map's iteration order, so callers must not rely on any
        // fixed order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty string, so the key still appears, as in "mac=".
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }

        return uriBuilder.build().toString();
    }

    /**
     * A new map is built on every call from live device and network lookups, so values reflect the
     * current state.
     */
    private static Map<String, String> buildDeviceParams(Context context) {
        Map<String, String> params = new HashMap<>();

        params.put("platform", "android");
        params.put("package", context.getPackageName());
        params.put("app_version", DeviceInfo.getAppVersion(context));
        params.put("carrier", DeviceInfo.getCarrierName(context));
        params.put("os", DeviceInfo.getOsVersion());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("odin", OdinUtil.getOdin(context));
        params.put("mac", DeviceInfo.getMacAddress(context));
        params.put("connectionType", NetworkUtil.getConnectionType(context));
        params.put("device_type", DeviceInfo.getDeviceType(context));
        params.put("device_model", DeviceInfo.getModel());
        params.put("device_manufacturer", DeviceInfo.getManufacturer());
        params.put("sdkname", DeviceInfo.getSdkName());
        params.put("sdkversion", DeviceInfo.getSdkVersion());
        params.put("mnc", DeviceInfo.getMnc(context));
        params.put("mcc", DeviceInfo.getMcc(context));
        params.put("device_id", getDeviceId(context));

        return params;
    }

    public static String getDeviceId(Context context) {

        return DeviceIdUtil.getDeviceId(context);

    }

    /**
     * A null value becomes empty, matching buildRecordUrl, so both paths encode the same pairs
     * identically.
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");

        }
        return uriBuilder.build().toString();
    }

    public static String buildRecordUrlWithParams(Context context, String eventUrl, AdRequest2 adRequest2) {
        Map<String, String> params = adRequest2.toClickMap();
        params.putAll(buildDeviceParams(context));
        params.put("event", "r");
        return appendQueryParams(eventUrl, params);
    }

}
