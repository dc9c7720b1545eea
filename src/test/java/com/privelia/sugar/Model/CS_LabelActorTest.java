/*
 * Checks where CS_LabelActor draws its region under two alignments, using mocks for the region and
 * the batch.
 */
package com.privelia.sugar.Model;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

/** No libGDX backend is started, so this runs on any machine. */
public class CS_LabelActorTest {
	@Test
	public void anImageIsCentredOnItsAnchorAndBottomAlignedAtIt() {
		TextureRegion region = mock(TextureRegion.class);
		when(region.getRegionWidth()).thenReturn(200);
		when(region.getRegionHeight()).thenReturn(60);
		CS_LabelActor label = new CS_LabelActor(region);
		label.setPosition(240, 300);
		Batch batch = mock(Batch.class);

		label.setAlign(CS_TextActor.CS_AlignType.CENTER);
		label.draw(batch, 1);
		// CENTER: 240 − 200/2 = 140 and 300 − 60/2 = 270.
		verify(batch).draw(region, 140f, 270f, 200f, 60f);

		label.setAlign(CS_TextActor.CS_AlignType.BOTTOM);
		label.draw(batch, 1);
		// BOTTOM draws at the anchor itself, 240 and 300.
		verify(batch).draw(region, 240f, 300f, 200f, 60f);
	}
}
