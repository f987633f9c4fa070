package com.brivibex.poems.changepassword;

import com.brivibex.json.BaseResponse;

/**
 * Result of a password change; it carries only the common fields.
 */
public class ChangePasswordResponse extends BaseResponse {
}
