package me.obdaro.appdhn.adapters;

/**
 * Title and subtitle shown by the test_item layout through TestItemBinding.
 */
public class Test {
    private final String title;
    private final String subTitle;

    public Test(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
