/*
 * Runs the shared board app checks against this app's two activities and home address.
 */
package ru.vallelio.fleamarket;

import ru.vallelio.BoardAppTest;

public class FleaMarketTest extends BoardAppTest {
    public FleaMarketTest() {
        super(SlidingMenuActivity.class, SettingActivity.class, "https://app.example");
    }
}
