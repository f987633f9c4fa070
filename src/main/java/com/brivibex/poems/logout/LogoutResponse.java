package com.brivibex.poems.logout;

import com.brivibex.json.BaseResponse;

/**
 * Result of a logout; it carries only the common fields.
 */
public class LogoutResponse extends BaseResponse {
}
