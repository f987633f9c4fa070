package com.brivibex.poems.mynews;

/**
 * One headline of the user's own news: the same row as the related-news one, under the name the
 * my news reply uses.
 */
public class NewsHeadline extends com.brivibex.poems.relatednews.NewsHeadline {
}
