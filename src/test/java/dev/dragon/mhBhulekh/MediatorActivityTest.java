package dev.dragon.mhBhulekh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static dev.dragon.mhBhulekh.MukhyaTest.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediatorActivityTest {
    @Test
    public void bothRowsOpenPaha() {
        MediatorActivity mediator = Robolectric.setupActivity(MediatorActivity.class);
        assertEquals(Paha.class.getName(), click(mediator, R.id.linMyLand).getComponent().getClassName());
        assertEquals(Paha.class.getName(), click(mediator, R.id.linOutSide).getComponent().getClassName());
    }
}
