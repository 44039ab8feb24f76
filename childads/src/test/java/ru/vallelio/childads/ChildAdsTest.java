/*
 * Configures the inherited BoardAppTest with this app's two activity classes and a base address.
 */
package ru.vallelio.childads;

import ru.vallelio.BoardAppTest;

public class ChildAdsTest extends BoardAppTest {
    public ChildAdsTest() {
        super(SlidingMenuActivity.class, SettingActivity.class, "https://board.example");
    }
}
