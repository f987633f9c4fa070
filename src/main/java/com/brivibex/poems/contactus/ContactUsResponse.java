package com.brivibex.poems.contactus;

import com.brivibex.json.BaseResponse;

/**
 * Result of a contact-us message; it carries only the common fields.
 */
public class ContactUsResponse extends BaseResponse {
}
