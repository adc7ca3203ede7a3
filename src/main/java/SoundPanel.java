/*
 * Builds a panel of seven centred text labels stacked one per row, each string rebuilt from an
 * integer table by soundOn. The caller supplies the background and text colours, and each label
 * takes both of them itself.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class SoundPanel extends Panel {

      /**
       * Seven tables, one per label row, decoded by soundOn in the order sound1 to sound7.
       */
      private static int[] sound1 = {1173,1853,1785,1836,544,1309,1343,1292,1326,1105,1394}; 
      private static int[] sound2 = {1717,1853,1887,1836,1870,1649,1938,1088,1853,1649,1972,1768,782,1666,1853,1717,782,1768,1989};
      private static int[] sound3 = {1649,1870,1700};
      private static int[] sound4 = {1241,1955,1972,2006,1649,1870,544,1360,1394,1343,1275};
      private static int[] sound5 = {1904,1938,1887,1819,1088,1853,1649,1972,1768,782,1666,1853,1717,782,1768,1989};
      private static int[] sound6 = {1156,1717,1904,1649,1938,1972,1853,1717,1870,1972,544,1887,1734,544,1207,1717,1887,1853,1717,1972,1938,2057};
      private static int[] sound7 = {1428,1445,544,1122,1989,1700,1649,1904,1717,1955,1972};
      
      // each character code is stored multiplied by 17
      private static String soundOn(int[] s)
      {
        String t = "";
        for(int k=0; k<s.length; k++)
        {
          // Integer division drops any remainder, so an entry of 170 gives character code 10. An
          // empty table yields an empty string.
          int i = s[k]/17;
          t = t + (char)i;
        }
        return t;
      }
      
      public SoundPanel(Color backGround, Color textColor)
      {
        super();
        setBackground(backGround);
        // Seven rows and one column with no gaps give each label its own full-width row, filled in
        // the order the labels are added below.
        setLayout(new GridLayout(7,1,0,0));
        Label label = new Label(soundOn(sound1),Label.CENTER);
        // Each label is set to the same colours as the panel, so the whole panel shows one uniform
        // background with the chosen text colour.
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
        label = new Label(soundOn(sound2),Label.CENTER);
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
        label = new Label(soundOn(sound3),Label.CENTER);
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
        label = new Label(soundOn(sound4),Label.CENTER);
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
        label = new Label(soundOn(sound5),Label.CENTER);
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
        label = new Label(soundOn(sound6),Label.CENTER);
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
        label = new Label(soundOn(sound7),Label.CENTER);
        label.setBackground(backGround);
        label.setForeground(textColor);
        add(label);
      }
}
