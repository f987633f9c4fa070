package requests.news;

/**
 * {@link NewsHeadline}
 *
 * One headline of the st and ut headline lists, read by {@link CommonNewsHeadlineResponse}: the
 * same row as the related-news one. description may be null or empty; the row then hides its
 * description line.
 */
public class NewsHeadline extends com.brivibex.poems.relatednews.NewsHeadline {
}
