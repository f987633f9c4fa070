package com.brivibex.poems.inboxsettingsupdate;

import com.brivibex.json.BaseResponse;

/**
 * Response of the service that updates inbox settings.
 */

public class InboxSettingsUpdateResponse extends BaseResponse {
}
