// Stand-in for the customer-service chat SDK's conversation screen (Meiqia, not available here):
// an empty activity.
package com.lorbetro.sdk.meiqia;

import android.app.Activity;

public class MQConversationActivity extends Activity {
}
