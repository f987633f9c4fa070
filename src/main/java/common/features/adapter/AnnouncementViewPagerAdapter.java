package common.features.adapter;

public class AnnouncementViewPagerAdapter {
}
