package com.jaldetia.kb.WindowsInput;

/// <summary>
///     See 'http://msdn.microsoft.com/en-us/library/dd375731(v=VS.85).aspx'
/// </summary>
final public class VirtualKeyCode {

    /**
     * Windows virtual-key codes, as named in the Windows API. The fields are public static but not
     * final, so any code can reassign them.
     */
    public static int LBUTTON = 0x01;
    public static int RBUTTON = 0x02;
    public static int CANCEL = 0x03;
    public static int MBUTTON = 0x04;
    public static int XBUTTON1 = 0x05;
    public static int XBUTTON2 = 0x06;
    /**
     * 0x07 has no entry here, and 0x0A-0x0B and 0x0E-0x0F also have no entries. Not every byte
     * value has a name.
     */
    public static int BACK = 0x08;
    public static int TAB = 0x09;
    public static int CLEAR = 0x0C;
    //(or ENTER)
    public static int RETURN = 0x0D;
    /**
     * SHIFT, CONTROL and MENU are the side-neutral codes. The left and right versions start at
     * 0xA0.
     */
    public static int SHIFT = 0x10;
    public static int CONTROL = 0x11;
    //(alternate key)
    public static int MENU = 0x12;
    public static int PAUSE = 0x13;
    //(Caps Lock key)
    public static int CAPITAL = 0x14;
    //(IME Kana mode)
    public static int KANA = 0x15;
    /**
     * KANA, HANGEUL and HANGUL share 0x15, and HANJA and KANJI share 0x19. Mapping a code back to
     * a name cannot tell these apart.
     */
    public static int HANGEUL = 0x15;
    public static int HANGUL = 0x15;
    //(IME Junja mode)
    public static int JUNJA = 0x17;
    //(IME final mode)
    public static int FINAL = 0x18;
    //(IME Hanja mode)
    public static int HANJA = 0x19;
    //(IME Kanji mode)
    public static int KANJI = 0x19;
    //(ESC key)
    public static int ESCAPE = 0x1B;
    //(IME conversion)
    public static int CONVERT = 0x1C;
    //(IME nonconversion)
    public static int NONCONVERT = 0x1D;
    //(IME accept)
    public static int ACCEPT = 0x1E;
    //(IME mode change request)
    public static int MODECHANGE = 0x1F;
    //(SPACEBAR)
    public static int SPACE = 0x20;
    //(PAGE UP key)
    public static int PRIOR = 0x21;
    //(PAGE DOWN key)
    public static int NEXT = 0x22;
    //(END key)
    public static int END = 0x23;
    //(HOME key)
    public static int HOME = 0x24;
    //(LEFT ARROW key)
    public static int LEFT = 0x25;
    //(UP ARROW key)
    public static int UP = 0x26;
    //(RIGHT ARROW key)
    public static int RIGHT = 0x27;
    //(DOWN ARROW key)
    public static int DOWN = 0x28;
    //(SELECT key)
    public static int SELECT = 0x29;
    //(PRINT key)
    public static int PRINT = 0x2A;
    //(EXECUTE key)
    public static int EXECUTE = 0x2B;
    //(PRINT SCREEN key)
    public static int SNAPSHOT = 0x2C;
    //(INS key)
    public static int INSERT = 0x2D;
    //(DEL key)
    public static int DELETE = 0x2E;
    //(HELP key)
    public static int HELP = 0x2F;
    /*VK_0 thru VK_9 are the same as ASCII '0' thru '9' (0x30 - 0x39)*/
    public static int VK_0 = 0x30;
    /**
     * The digit codes are consecutive, so VK_0 + d gives digit d. For example, 0x30 + 7 = 0x37 =
     * VK_7.
     */
    public static int VK_1 = 0x31;
    public static int VK_2 = 0x32;
    public static int VK_3 = 0x33;
    public static int VK_4 = 0x34;
    public static int VK_5 = 0x35;
    public static int VK_6 = 0x36;
    public static int VK_7 = 0x37;
    public static int VK_8 = 0x38;
    public static int VK_9 = 0x39;
    /*VK_A thru VK_Z are the same as ASCII 'A' thru 'Z' (0x41 - 0x5A)*/
    public static int VK_A = 0x41;
    /**
     * The letter codes are consecutive, so VK_A + (c - 'A') gives the code of uppercase letter c.
     * For example, 'Q' gives 0x41 + 16 = 0x51.
     */
    public static int VK_B = 0x42;
    public static int VK_C = 0x43;
    public static int VK_D = 0x44;
    public static int VK_E = 0x45;
    public static int VK_F = 0x46;
    public static int VK_G = 0x47;
    public static int VK_H = 0x48;
    public static int VK_I = 0x49;
    public static int VK_J = 0x4A;
    public static int VK_K = 0x4B;
    public static int VK_L = 0x4C;
    public static int VK_M = 0x4D;
    public static int VK_N = 0x4E;
    public static int VK_O = 0x4F;
    public static int VK_P = 0x50;
    public static int VK_Q = 0x51;
    public static int VK_R = 0x52;
    public static int VK_S = 0x53;
    public static int VK_T = 0x54;
    public static int VK_U = 0x55;
    public static int VK_V = 0x56;
    public static int VK_W = 0x57;
    public static int VK_X = 0x58;
    public static int VK_Y = 0x59;
    public static int VK_Z = 0x5A;
    /**
     * 0x5E has no entry between APPS and SLEEP.
     */
    public static int LWIN = 0x5B;
    public static int RWIN = 0x5C;
    public static int APPS = 0x5D;
    //(computer sleep key)
    public static int SLEEP = 0x5F;
    //(numeric keypad 0 key)
    public static int NUMPAD0 = 0x60;
    /**
     * The numpad codes are consecutive, so NUMPAD0 + n gives keypad digit n. For example, 5 gives
     * 0x65.
     */
    public static int NUMPAD1 = 0x61;
    public static int NUMPAD2 = 0x62;
    public static int NUMPAD3 = 0x63;
    public static int NUMPAD4 = 0x64;
    public static int NUMPAD5 = 0x65;
    public static int NUMPAD6 = 0x66;
    public static int NUMPAD7 = 0x67;
    public static int NUMPAD8 = 0x68;
    public static int NUMPAD9 = 0x69;
    public static int MULTIPLY = 0x6A;
    public static int ADD = 0x6B;
    public static int SEPARATOR = 0x6C;
    public static int SUBTRACT = 0x6D;
    public static int DECIMAL = 0x6E;
    public static int DIVIDE = 0x6F;
    /**
     * F1 to F24 are consecutive, so F1 + (n - 1) gives Fn. For example, F12 = 0x70 + 11 = 0x7B,
     * and F24 = 0x87.
     */
    public static int F1 = 0x70;
    public static int F2 = 0x71;
    public static int F3 = 0x72;
    public static int F4 = 0x73;
    public static int F5 = 0x74;
    public static int F6 = 0x75;
    public static int F7 = 0x76;
    public static int F8 = 0x77;
    public static int F9 = 0x78;
    public static int F10 = 0x79;
    public static int F11 = 0x7A;
    public static int F12 = 0x7B;
    public static int F13 = 0x7C;
    public static int F14 = 0x7D;
    public static int F15 = 0x7E;
    public static int F16 = 0x7F;
    public static int F17 = 0x80;
    public static int F18 = 0x81;
    public static int F19 = 0x82;
    public static int F20 = 0x83;
    public static int F21 = 0x84;
    public static int F22 = 0x85;
    public static int F23 = 0x86;
    public static int F24 = 0x87;
    //(NUM LOCK key)
    public static int NUMLOCK = 0x90;
    //(SCROLL LOCK key)
    public static int SCROLL = 0x91;
    /*Used for both left and right versions of shift, control, and menu
    This is because the windows VirtualKeyCode style uses LSHIFT and
    RSHIFT, where .Net just uses SHIFT*/
    //(left SHIFT key)
    public static int LSHIFT = 0xA0;
    //(right SHIFT key)
    public static int RSHIFT = 0xA1;
    //(left CONTROL key)
    public static int LCONTROL = 0xA2;
    //(right CONTROL key)
    public static int RCONTROL = 0xA3;
    //(left MENU key)
    public static int LMENU = 0xA4;
    //(right MENU key)
    public static int RMENU = 0xA5;
    //(Windows 2000/XP: Browser Back key)
    public static int BROWSER_BACK = 0xA6;
    //(Windows 2000/XP: Browser Forward key)
    public static int BROWSER_FORWARD = 0xA7;
    //(Windows 2000/XP: Browser Refresh key)
    public static int BROWSER_REFRESH = 0xA8;
    //(Windows 2000/XP: Browser Stop key)
    public static int BROWSER_STOP = 0xA9;
    //(Windows 2000/XP: Browser Search keysu)
    public static int BROWSER_SEARCH = 0xAA;
    //(Windows 2000/XP: Browser Favorites key)
    public static int BROWSER_FAVORITES = 0xAB;
    //(Windows 2000/XP: Browser Start and Home key)
    public static int BROWSER_HOME = 0xAC;
    //(Windows 2000/XP: Volume Mute key)
    public static int VOLUME_MUTE = 0xAD;
    //(Windows 2000/XP: Volume Down key)
    public static int VOLUME_DOWN = 0xAE;
    //(Windows 2000/XP: Volume Up key)
    public static int VOLUME_UP = 0xAF;
    //(Windows 2000/XP: Next Track key)
    public static int MEDIA_NEXT_TRACK = 0xB0;
    //(Windows 2000/XP: Previous Track key)
    public static int MEDIA_PREV_TRACK = 0xB1;
    //(Windows 2000/XP: Stop Media key)
    public static int MEDIA_STOP = 0xB2;
    //(Windows 2000/XP: Play/Pause Media key)
    public static int MEDIA_PLAY_PAUSE = 0xB3;
    //(Windows 2000/XP: Start Mail key)
    public static int LAUNCH_MAIL = 0xB4;
    //(Windows 2000/XP: Select Media key)
    public static int LAUNCH_MEDIA_SELECT = 0xB5;
    //(Windows 2000/XP: Start Application 1 key)
    public static int LAUNCH_APP1 = 0xB6;
    //(Windows 2000/XP: Start Application 2 key)
    public static int LAUNCH_APP2 = 0xB7;
    //(For the US standard keyboard, the ';:' key)
    public static int OEM_1 = 0xBA;
    //(Windows 2000/XP: For any country/region, the '+' key)
    public static int OEM_PLUS = 0xBB;
    //(Windows 2000/XP: For any country/region, the ',' key)
    public static int OEM_COMMA = 0xBC;
    //(Windows 2000/XP: For any country/region, the '-' key)
    public static int OEM_MINUS = 0xBD;
    //(Windows 2000/XP: For any country/region, the '.' key)
    public static int OEM_PERIOD = 0xBE;
    //(For the US standard keyboard, the '/?' key)
    public static int OEM_2 = 0xBF;
    //(For the US standard keyboard, the '`~' key)
    public static int OEM_3 = 0xC0;
    //(For the US standard keyboard, the '[{' key)
    public static int OEM_4 = 0xDB;
    //(For the US standard keyboard, the '\|' key)
    public static int OEM_5 = 0xDC;
    //(For the US standard keyboard, the ']}' key)
    public static int OEM_6 = 0xDD;
    //(For the US standard keyboard, the 'single-quote/double-quote' key)
    public static int OEM_7 = 0xDE;
    //(Used for miscellaneous characters; it can vary by keyboard)
    public static int OEM_8 = 0xDF;
    //(Windows 2000/XP: Either the angle bracket key or the backslash key on the RT 102-key keyboard)
    public static int OEM_102 = 0xE2;
    //(Windows 95/98/Me, Windows NT 4.0, Windows 2000/XP: IME PROCESS key)
    public static int PROCESSKEY = 0xE5;
    /**
     * 0xE7 sits between PROCESSKEY and ATTN, and ATTN resumes at 0xF6.
     */
    public static int PACKET = 0xE7;
    //(Attn key)
    public static int ATTN = 0xF6;
    //(CrSel key)
    public static int CRSEL = 0xF7;
    //(ExSel key)
    public static int EXSEL = 0xF8;
    //(Erase EOF key)
    public static int EREOF = 0xF9;
    //(Play key)
    public static int PLAY = 0xFA;
    //(Zoom key)
    public static int ZOOM = 0xFB;
    //(Reserved)
    public static int NONAME = 0xFC;
    //(PA1 key)

    public static int PA1 = 0xFD;
    //(Clear key)

    public static int OEM_CLEAR = 0xFE;


}
