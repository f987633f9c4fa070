package com.brivibex.poems.newsprelogin;

/**
 * One pre-login headline. The pre-login news screen shares its click and tablet handlers with the
 * related-news list and reads every row as a {@link com.brivibex.poems.relatednews.NewsHeadline},
 * so this row is that class, under the name the pre-login reply uses.
 */
public class NewsHeadline extends com.brivibex.poems.relatednews.NewsHeadline {
}
