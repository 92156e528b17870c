/*
 * Checks that a VirtualInput holding a key code and a cursor move prints its fields as text and,
 * after a round trip through its bytes, parses back to an equal message with the same hash.
 */
package com.jaldetia.kb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaldetia.kb.WindowsInput.VirtualKeyCode;
import com.jaldetia.kb.model.Virtualinput.VirtualInput;

import org.junit.Test;

public class VirtualinputTest {

    @Test
    public void aKeyAndCursorInputPrintsAndEqualsItsParsedBytes() throws Exception {
        VirtualInput input = VirtualInput.newBuilder().addKeyCode(VirtualKeyCode.VK_A)
                .setCursor(VirtualInput.Cursor.newBuilder().setDx(1.5f).setDy(-2f)).build();
        String text = input.toString();
        // The float -2f prints as "-2.0", and 65 is the code VK_A adds.
        assertTrue(text, text.contains("keyCode: 65") && text.contains("dx: 1.5") && text.contains("dy: -2.0"));
        VirtualInput parsed = VirtualInput.parseFrom(input.toByteArray());
        assertEquals(input, parsed);
        assertEquals(input.hashCode(), parsed.hashCode());
    }
}
