package com.brivibex.poems.prelogincontactus;

import com.brivibex.json.BaseResponse;

/**
 * Result of a contact-us message; it carries only the common fields.
 */
public class PreloginContactUsResponse extends BaseResponse {
}
