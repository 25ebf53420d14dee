/*
 * Maps each app's secret seed, prefixed with "vs", to its token colour as text. A repeated seed
 * keeps the later app's colour, and a null colour becomes the text "null".
 */
package com.twilio.auth.internal.models.api;

import com.twilio.auth.internal.models.apps.AppRecord;

import java.util.HashMap;
import java.util.List;

public class AppIds extends HashMap<String, String> {

  public AppIds(List<AppRecord> apps) {
    for (AppRecord app : apps) {
      put("vs" + app.getConfig().getSecretSeed(), "" + app.getConfig().getTokenColor());
    }
  }
}
