/*
 * Lays out menu screens by setting each stick's ex, ey and orientation from the screen scale,
 * screen width and board panel size. _initmenudata has to run first, because it loads the bitmaps
 * and sets the width and height that the layout routines read. _resetmenu then copies a laid-out
 * menu into the live stick array, builds touch rectangles and resets the stack order. All routines
 * reach other modules' globals through mostCurrent and always return "".
 */
package tap.stick;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class initmenu {
/**
 * Its _main and _initgame fields are declared null here, yet every routine dereferences them, so
 * they must be set before any routine runs.
 */
private static initmenu mostCurrent = new initmenu();
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public initgame _initgame = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Centres a two-row block vertically: stick 0 alone on top, with stick 1 and stick 2 side by side
 * one scale unit below it.
 */
public static String  _initexitgamemenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks,tap.stick.main._gametype _gametype) throws Exception{
int _group = 0;
_group = 0;
_group = _sticks[(int) (0)].height;
// Block height is two of stick 0's heights plus one scale gap, e.g. height 40 and scale 10 give
// 90, so a 500-high board puts the top at (500-90)/2 = 205.
_group = (int) ((_group*2)+mostCurrent._main._screen.scale);
_group = (int) ((_gametype.pnlBoard.getHeight()-_group)/(double)2);
_sticks[(int) (0)].ex = (int) ((_gametype.pnlBoard.getWidth()-_sticks[(int) (0)].width)/(double)2);
_sticks[(int) (0)].ey = _group;
_sticks[(int) (0)].orientation = mostCurrent._main._constant.HORIZONTAL;
// Stick 1 shares stick 0's left edge, and stick 2's right edge lines up with stick 0's right edge;
// neither orientation is changed here.
_sticks[(int) (1)].ex = _sticks[(int) (0)].ex;
_sticks[(int) (1)].ey = (int) ((_sticks[(int) (0)].height)+(mostCurrent._main._screen.scale)+_group);
_sticks[(int) (2)].ex = (int) ((_sticks[(int) (0)].ex)+_sticks[(int) (0)].width-_sticks[(int) (2)].width);
_sticks[(int) (2)].ey = (int) ((_sticks[(int) (0)].height)+(mostCurrent._main._screen.scale)+_group);
return "";
}
/**
 * Places six sticks at fixed multiples of the scale unit.
 */
public static String  _initgamemenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks) throws Exception{
_sticks[(int) (0)].ex = (int) (2*mostCurrent._main._screen.scale);
_sticks[(int) (0)].ey = (int) (12*mostCurrent._main._screen.scale);
_sticks[(int) (0)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (1)].ex = (int) ((mostCurrent._main._screen.x)-7*mostCurrent._main._screen.scale-(_sticks[(int) (1)].width/(double)2));
_sticks[(int) (1)].ey = (int) (5*mostCurrent._main._screen.scale);
_sticks[(int) (1)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (2)].ex = (int) (3*mostCurrent._main._screen.scale);
_sticks[(int) (2)].ey = (int) (12*mostCurrent._main._screen.scale);
_sticks[(int) (2)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (3)].ex = (int) (6*mostCurrent._main._screen.scale);
_sticks[(int) (3)].ey = (int) (42*mostCurrent._main._screen.scale);
_sticks[(int) (3)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (4)].ex = (int) (6*mostCurrent._main._screen.scale);
_sticks[(int) (4)].ey = (int) (6*mostCurrent._main._screen.scale);
_sticks[(int) (4)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (5)].ex = (int) ((mostCurrent._main._screen.x-_sticks[(int) (5)].width)/(double)2);
_sticks[(int) (5)].ey = (int) (36*mostCurrent._main._screen.scale);
_sticks[(int) (5)].orientation = mostCurrent._main._constant.HORIZONTAL;
return "";
}
/**
 * Always sets the button horizontal.
 */
public static String  _inithighscorebutton(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype _button,int _ex,int _ey) throws Exception{
_button.ex = _ex;
_button.ey = _ey;
_button.orientation = mostCurrent._main._constant.HORIZONTAL;
return "";
}
/**
 * Lays out 20 buttons in 10 rows: rows of three (0-2, 4-6, 8-10, 12-14, 16-18) alternate with
 * single centred buttons (3, 7, 11, 15, 19), so the array needs at least 20 entries.
 */
public static String  _inithighscoresmenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _buttons,tap.stick.main._gametype _gametype) throws Exception{
int _verticalgroup = 0;
int _horizontalgroup = 0;
int _buttonheight = 0;
int _buttonwidth = 0;
int _hey = 0;
int _i = 0;
_verticalgroup = 0;
_horizontalgroup = 0;
_buttonheight = 0;
_buttonwidth = 0;
_hey = 0;
_buttonheight = _buttons[(int) (0)].height;
// Half a scale unit, used as both the vertical and the horizontal gap, e.g. scale 10 gives 5.
_verticalgroup = (int) (mostCurrent._main._screen.scale/(double)2);
_buttonwidth = _buttons[(int) (0)].width;
// Ten button heights plus nine gaps, centred, e.g. board 600, height 40, gap 5 gives (600-445)/2 =
// 77.
_hey = (int) ((_gametype.pnlBoard.getHeight()-(_buttonheight*10+_verticalgroup*9))/(double)2);
// Column offsets use button 0's width, so a row of three is only evenly spaced when its buttons
// share that width.
_horizontalgroup = (int) ((_gametype.pnlBoard.getWidth()-(_buttons[(int) (0)].width*3+_verticalgroup*2))/(double)2);
_inithighscorebutton(_ba,_buttons[(int) (0)],_horizontalgroup,_hey);
_inithighscorebutton(_ba,_buttons[(int) (1)],_horizontalgroup+_buttonwidth+_verticalgroup,_hey);
_inithighscorebutton(_ba,_buttons[(int) (2)],_horizontalgroup+_buttonwidth*2+_verticalgroup*2,_hey);
// each pass lays out one centred button row followed by a row of three
{
final int step17 = 4;
final int limit17 = (int) (15);
_i = (int) (3) ;
// _i takes 3, 7, 11 and 15, so the last pass places buttons 15 to 18.
for (;_i <= limit17 ;_i = _i + step17 ) {
_hey = (int) (_hey+_buttonheight+_verticalgroup);
_inithighscorebutton(_ba,_buttons[_i],(int) ((_gametype.pnlBoard.getWidth()-_buttons[_i].width)/(double)2),_hey);
_hey = (int) (_hey+_buttonheight+_verticalgroup);
// The row start is recomputed from button _i+1's width, while the offsets below still use button
// 0's width.
_horizontalgroup = (int) ((_gametype.pnlBoard.getWidth()-(_buttons[(int) (_i+1)].width*3+_verticalgroup*2))/(double)2);
_inithighscorebutton(_ba,_buttons[(int) (_i+1)],_horizontalgroup,_hey);
_inithighscorebutton(_ba,_buttons[(int) (_i+2)],_horizontalgroup+_buttonwidth+_verticalgroup,_hey);
_inithighscorebutton(_ba,_buttons[(int) (_i+3)],_horizontalgroup+_buttonwidth*2+_verticalgroup*2,_hey);
 }
};
// Button 19 is centred one row below the last row of three.
_buttons[(int) (19)].ex = (int) ((_gametype.pnlBoard.getWidth()-_buttons[(int) (19)].width)/(double)2);
_buttons[(int) (19)].ey = (int) (_hey+_buttonheight+_verticalgroup);
_buttons[(int) (19)].orientation = mostCurrent._main._constant.HORIZONTAL;
return "";
}
/**
 * Fixed scale-unit positions for six sticks, with stick 3's left edge at the horizontal screen
 * centre.
 */
public static String  _initmainmenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks) throws Exception{
_sticks[(int) (0)].ex = (int) (1*mostCurrent._main._screen.scale);
_sticks[(int) (0)].ey = (int) (28*mostCurrent._main._screen.scale);
_sticks[(int) (0)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (1)].ex = (int) (8*mostCurrent._main._screen.scale);
_sticks[(int) (1)].ey = (int) (20*mostCurrent._main._screen.scale);
_sticks[(int) (1)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (2)].ex = (int) ((mostCurrent._main._screen.x)-7*mostCurrent._main._screen.scale-(_sticks[(int) (2)].width/(double)2));
_sticks[(int) (2)].ey = (int) (6*mostCurrent._main._screen.scale);
_sticks[(int) (2)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (3)].ex = (int) ((mostCurrent._main._screen.x)/(double)2);
_sticks[(int) (3)].ey = (int) (23*mostCurrent._main._screen.scale);
_sticks[(int) (3)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (4)].ex = (int) (19*mostCurrent._main._screen.scale);
_sticks[(int) (4)].ey = (int) (41*mostCurrent._main._screen.scale);
_sticks[(int) (4)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (5)].ex = (int) (7*mostCurrent._main._screen.scale);
_sticks[(int) (5)].ey = (int) (7*mostCurrent._main._screen.scale);
_sticks[(int) (5)].orientation = mostCurrent._main._constant.HORIZONTAL;
return "";
}
/**
 * Loads asset btn<letter>-<index>.png for each entry and scales it so a bitmap of the theme's base
 * height becomes 4 scale units tall, e.g. scale 10 and base height 80 give ratio 0.5, so a 120x60
 * bitmap becomes 60x30.
 */
public static String  _initmenudata(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _btns,String _letter) throws Exception{
float _ratio = 0f;
int _i = 0;
_ratio = 0f;
// scale button bitmaps relative to the theme's base height
_ratio = (float) ((mostCurrent._main._screen.scale*4)/(double)mostCurrent._main._theme.height[(int) (0)]);
{
final int step5 = 1;
final int limit5 = (int) (_btns.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Initialize runs before bmp is used and before the size fields are set.
_btns[_i].Initialize();
_btns[_i].bmp.Initialize(File.getDirAssets(),"btn"+_letter+"-"+BA.NumberToString(_i)+".png");
_btns[_i].width = (int) (_btns[_i].bmp.getWidth()*_ratio);
_btns[_i].height = (int) (_btns[_i].bmp.getHeight()*_ratio);
 }
};
return "";
}
/**
 * Three centred rows of sticks 0 to 2, then a fourth row holding stick 3 on the left and stick 4
 * on the right, under stick 0's edges.
 */
public static String  _initmsggamemenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks,tap.stick.main._gametype _gametype) throws Exception{
int _group = 0;
int _i = 0;
_group = 0;
_i = 0;
_group = _sticks[(int) (0)].height;
// Four of stick 0's heights plus three scale gaps, centred on the board.
_group = (int) ((_group*4)+mostCurrent._main._screen.scale*3);
_group = (int) ((_gametype.pnlBoard.getHeight()-_group)/(double)2);
{
final int step5 = 1;
final int limit5 = 2;
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sticks[_i].ex = (int) ((_gametype.pnlBoard.getWidth()-_sticks[_i].width)/(double)2);
_sticks[_i].ey = _group;
// Each step uses stick 0's height, so the rows assume equal heights; after the loop _group is the
// top of the fourth row.
_group = (int) (_group+_sticks[(int) (0)].height+mostCurrent._main._screen.scale);
_sticks[_i].orientation = mostCurrent._main._constant.HORIZONTAL;
 }
};
_sticks[(int) (3)].ex = _sticks[(int) (0)].ex;
_sticks[(int) (3)].ey = _group;
// Stick 4's right edge lines up with stick 0's right edge; sticks 3 and 4 keep their orientation.
_sticks[(int) (4)].ex = (int) (_sticks[(int) (0)].ex+_sticks[(int) (0)].width-_sticks[(int) (4)].width);
_sticks[(int) (4)].ey = _group;
return "";
}
/**
 * Stacks every stick in one centred column, one scale unit apart.
 */
public static String  _initsoundmenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks,tap.stick.main._gametype _gametype) throws Exception{
int _group = 0;
int _i = 0;
_group = 0;
_i = 0;
_group = _sticks[(int) (0)].height;
// The block height used for centring counts three rows of stick 0's height and two gaps, whatever
// the array length.
_group = (int) ((_group*3)+mostCurrent._main._screen.scale*2);
_group = (int) ((_gametype.pnlBoard.getHeight()-_group)/(double)2);
{
final int step5 = 1;
final int limit5 = (int) (_sticks.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sticks[_i].ex = (int) ((_gametype.pnlBoard.getWidth()-_sticks[_i].width)/(double)2);
_sticks[_i].ey = _group;
_group = (int) (_group+_sticks[(int) (0)].height+mostCurrent._main._screen.scale);
_sticks[_i].orientation = mostCurrent._main._constant.HORIZONTAL;
 }
};
return "";
}
/**
 * Fixed positions for seven sticks; sticks 1 and 3 are measured back from the right screen edge.
 */
public static String  _initthememenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks) throws Exception{
_sticks[(int) (0)].ex = (int) (7*mostCurrent._main._screen.scale);
_sticks[(int) (0)].ey = (int) (6*mostCurrent._main._screen.scale);
_sticks[(int) (0)].orientation = mostCurrent._main._constant.HORIZONTAL;
// Puts stick 1's right edge one scale unit from the screen's right edge.
_sticks[(int) (1)].ex = (int) ((mostCurrent._main._screen.x)-mostCurrent._main._screen.scale-_sticks[(int) (1)].width);
_sticks[(int) (1)].ey = (int) (8*mostCurrent._main._screen.scale);
_sticks[(int) (1)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (2)].ex = (int) (8*mostCurrent._main._screen.scale);
_sticks[(int) (2)].ey = (int) (34*mostCurrent._main._screen.scale);
_sticks[(int) (2)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (3)].ex = (int) ((mostCurrent._main._screen.x)-_sticks[(int) (3)].width-mostCurrent._main._screen.scale*8);
_sticks[(int) (3)].ey = (int) (27*mostCurrent._main._screen.scale);
_sticks[(int) (3)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (4)].ex = (int) (3*mostCurrent._main._screen.scale);
_sticks[(int) (4)].ey = (int) (20*mostCurrent._main._screen.scale);
_sticks[(int) (4)].orientation = mostCurrent._main._constant.VERTICLE;
_sticks[(int) (5)].ex = (int) (4*mostCurrent._main._screen.scale);
_sticks[(int) (5)].ey = (int) (14*mostCurrent._main._screen.scale);
_sticks[(int) (5)].orientation = mostCurrent._main._constant.HORIZONTAL;
_sticks[(int) (6)].ex = (int) (20*mostCurrent._main._screen.scale);
_sticks[(int) (6)].ey = (int) (39*mostCurrent._main._screen.scale);
_sticks[(int) (6)].orientation = mostCurrent._main._constant.VERTICLE;
return "";
}
/**
 * Stacks all buttons in one centred column with equal gaps, e.g. board 500 with three 100-high
 * buttons gives a gap of 50 and tops at 50, 200 and 350.
 */
public static String  _inittypemenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _buttons,tap.stick.main._gametype _gametype) throws Exception{
int _buttonheight = 0;
int _verticalgroup = 0;
int _gey = 0;
int _i = 0;
_buttonheight = 0;
_verticalgroup = 0;
_gey = 0;
_i = 0;
_buttonheight = _buttons[(int) (0)].height;
// equal vertical gaps above, between and below the buttons
_verticalgroup = (int) (((_gametype.pnlBoard.getHeight())-(_buttonheight*_buttons.length))/(double)(_buttons.length+1));
_gey = _verticalgroup;
{
final int step7 = 1;
final int limit7 = (int) (_buttons.length-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_buttons[_i].ex = (int) ((_gametype.pnlBoard.getWidth()-_buttons[_i].width)/(double)2);
_buttons[_i].ey = _gey;
// Uses button 0's height for each step, so the buttons are assumed equally tall.
_gey = (int) (_gey+_buttonheight+_verticalgroup);
_buttons[_i].orientation = mostCurrent._main._constant.HORIZONTAL;
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Copies each laid-out menu stick into the live array at the same index, so _ssticks and
 * _stackorder need at least as many entries as _sticks.
 */
public static String  _resetmenu(anywheresoftware.b4a.BA _ba,tap.stick.main._sticktype[] _sticks,tap.stick.main._sticktype[] _ssticks,tap.stick.main._gametype _gametype) throws Exception{
int _index = 0;
_index = 0;
// Runs before the copy, so fields the loop doesn't copy, such as orientation, keep whatever the
// reset leaves in them.
mostCurrent._initgame._resetsticks(_ba,_ssticks);
// Holds the highest valid index, not the count.
mostCurrent._main._maxsticks = (int) (_sticks.length-1);
{
final int step5 = 1;
final int limit5 = (int) (_sticks.length-1);
_index = (int) (0) ;
for (;_index <= limit5 ;_index = _index + step5 ) {
_ssticks[_index].bmp = _sticks[_index].bmp;
_ssticks[_index].width = _sticks[_index].width;
_ssticks[_index].height = _sticks[_index].height;
_ssticks[_index].ex = _sticks[_index].ex;
_ssticks[_index].ey = _sticks[_index].ey;
// tRect is then built from bx and by as they stand after this call, with the stick's width and
// height as its size.
mostCurrent._initgame._getentrylocation(_ba,_ssticks[_index],_gametype);
_ssticks[_index].tRect.setLeft(_ssticks[_index].bx);
_ssticks[_index].tRect.setRight((int) (_ssticks[_index].tRect.getLeft()+_ssticks[_index].width));
_ssticks[_index].tRect.setTop(_ssticks[_index].by);
_ssticks[_index].tRect.setBottom((int) (_ssticks[_index].tRect.getTop()+_ssticks[_index].height));
_ssticks[_index].active = anywheresoftware.b4a.keywords.Common.True;
// Resets the stack order to the identity 0, 1, 2, and so on.
mostCurrent._main._stackorder[_index] = _index;
 }
};
return "";
}
}
