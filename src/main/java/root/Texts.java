/*
 * Holds the program's user-facing text in public static fields that setLanguage(byte) refills one
 * language at a time: 1 English, 2 French, 3 Italian, 4 German, 5 Spanish, 6 Polish. Any other
 * code leaves every field as it was. Until the first call, only the seven core words hold text,
 * and these are the Polish values the initializers give. Every other non-final String stays null,
 * and both arrays hold null slots. Besides plain sentences, several fields carry delimited tables
 * (a menu tree, tutorial pages, a mission list), whose ids and numbers repeat across languages
 * while the words change. MISSION_PARAMETERS is final and is the same in every language.
 */
package root;

/**
 * All members are static, so the whole program shares one active language. Switching language
 * rewrites the same fields that other code reads. A String read into a variable before the switch
 * keeps its old text, because only the field is reassigned. Elements of DIFFICULTY_STRINGS and
 * MISSION_STRING, by contrast, change in place, so any holder of those arrays sees the new words.
 */
public class Texts {

    // core
    public static String CONTINUE = "kontynuuj";
    /**
     * The seven core fields start with the same Polish words that the code-6 branch of setLanguage
     * writes. Labels such as back and select therefore have text even before any language is
     * chosen. Choosing code 6 later leaves these seven values unchanged.
     */
    public static String BACK = "cofnij";
    public static String MENU = "menu";
    public static String SELECT = "wybierz";
    public static String YES = "tak";
    public static String NO = "nie";
    /**
     * The letter ń here, like the accented letters throughout the branches, reaches the program
     * correctly only when javac reads this file in the encoding it was saved in. A mismatched
     * -encoding setting turns such letters into other characters in the compiled strings.
     */
    public static String CHANGE = "zmień";   
    
    // menu games
    public static String MORE_GAMES;
    
    /**
     * Every branch of setLanguage stores the same word here, so unlike its neighbours this field
     * reads the same in each language once set. Before the first call it is null.
     */
    public static String TEXT_PRICE;
    
    // messageText
    public static String OUT_OF_FUEL_STRING;
    /**
     * These message strings are whole phrases, and every branch sets all four of them. Before the
     * first setLanguage call they are null, like every field below that has no initializer.
     */
    public static String TIMES_UP_STRING;
    public static String END_OF_MAP_STRING;
    /**
     * In the English, Polish, German and Spanish branches this value ends with a space, so a
     * number appended directly reads as a separate word: "checkpoint " + 2 gives "checkpoint 2".
     */
    public static String CHECKPOINT_STRING;

    // texts
    public static String ABOUT_TEXT;
    /**
     * A menu tree packed into one string: a leading "74", a '#', then '#'-separated records whose
     * ';'-separated fields start with an item id and a type code. 74 is one more than the highest
     * id used, 73, while many ids below it have no record. A type-0 record gives a title, a
     * further number, a child count and that many child ids; for example,
     * "4;0;settings;0;4;38;39;55;24" has count 4 followed by ids 38, 39, 55 and 24. A label
     * containing ';' or '#' would shift the fields after it out of line with those counts.
     */
    public static String MENU_TEXT;
    /**
     * Tutorial pages: a page count, an '@', then one '@'-ended page per entry, with each page's
     * text followed by two ';'-separated numbers. In every branch the count is 24, and 24 pages
     * follow it. Adding or removing a page therefore means changing the leading count too, or the
     * count and the pages stop agreeing.
     */
    public static String TUTORIAL_TEXT;
    /**
     * Plain text broken into lines with "\n", one key binding per line. Where a branch also lists
     * the pause and map keys, groups are separated by an empty line, written as two "\n" in a row.
     * The string has no table syntax.
     */
    public static String CONTROLS_TEXT;
    /**
     * Paragraphs of instruction text separated by an empty line, written as two "\n" in a row.
     * Like CONTROLS_TEXT, it has no delimiters beyond line breaks.
     */
    public static String INS_MISSION_TEXT;
    /**
     * The i-th title here names the mission whose briefing sits in slot i of MISSION_STRING.
     * MISSION_PARAMETERS, declared below, is final and the same in every language. Each of its 19
     * records has 13 fields: two names, where record i's second name starts with nil- and the
     * two-digit number i + 1, followed by 11 numbers. Record 0 starts with 90 and 200, and the
     * other records start with 40 and 200. Next come two runs of four non-increasing values, such
     * as 320, 240, 140, 120 and 20, 20, 15, 10, and then a last value from 0 to 4.
     */
    public static String MISSION_TEXT;

    // one '#'-terminated record of ';'-separated values per mission
    static public final String MISSION_PARAMETERS =
            "nil-01;nil-01;90;200;320;240;140;120;20;20;15;10;0#" +
            "nil-02;nil-02-02;40;200;240;200;140;120;50;40;35;30;2#" +
            "nil-02;nil-03-02;40;200;240;200;140;120;40;30;25;20;2#" +
            "nil-03;nil-04-03;40;200;160;120;100;90;30;30;25;20;0#" +
            "nil-04;nil-05-04;40;200;300;200;140;120;50;40;35;30;3#" +
            "nil-04;nil-06-04;40;200;300;200;140;120;50;40;35;30;1#" +
            "nil-05;nil-07-05;40;200;240;200;140;120;40;30;25;20;1#" +
            "nil-05;nil-08-05;40;200;240;200;140;120;40;30;25;20;0#" +
            "nil-06;nil-09-06;40;200;300;200;140;120;40;30;25;20;4#" +
            "nil-05;nil-10-05;40;200;240;200;140;120;40;30;25;20;0#" +
            "nil-05;nil-11-05;40;200;90;90;90;90;20;20;15;10;0#" +
            "nil-07;nil-12-07;40;200;240;200;140;120;40;30;25;20;0#" +
            "nil-07;nil-13-07;40;200;240;200;140;120;40;30;25;20;0#" +
            "nil-08;nil-14-08;40;200;200;160;120;100;40;30;25;20;0#" +
            "nil-07;nil-15-07;40;200;240;200;140;120;40;30;25;20;0#" +
            "nil-09;nil-16-09;40;200;240;200;140;120;60;50;40;35;0#" +
            "nil-09;nil-17-09;40;200;240;200;140;120;60;50;40;35;0#" +
            "nil-10;nil-18-10;40;200;160;140;120;100;50;40;35;30;0#" +
            "nil-11;nil-19-11;40;200;330;300;240;200;100;80;65;50;0#";

    // static static texts
    public static String[] DIFFICULTY_STRINGS = new String[4];
    /**
     * Like the rest of this group, this field is null until setLanguage has run with a code from 1
     * to 6. It then holds the text of whichever language was chosen most recently.
     */
    public static String TUTORIAL_QUESTION;
    public static String MISSION;
    /**
     * This value starts with a space in every branch, so it can follow a number directly: 1250 +
     * POINTS gives "1250 points" in English and "1250 punkty" in Polish.
     */
    public static String POINTS;
    public static String DIFFICULTY;
    public static String TARGETS;
    public static String FINISH_MISSION;
    /**
     * Nineteen briefing slots, indices 0 to 18, and every branch fills all of them. The array
     * object is created once here, and only its elements are replaced. A reference to it kept
     * elsewhere therefore shows the new language after a switch. Index 19 or higher throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] MISSION_STRING = new String[19];
    /**
     * COMPLETED and UNCOMPLETED are a pair of status words, and each branch sets both, so neither
     * is left from a previous language after a switch.
     */
    public static String COMPLETED;
    public static String UNCOMPLETED;
    /**
     * MISSION0_STRING starts with a space in every branch, so it can follow a mission name:
     * "recruit" + " completed!" gives "recruit completed!". Several of the numbered strings after
     * it end in ": " so that a value can be appended right after them.
     */
    public static String MISSION0_STRING;
    public static String MISSION1_STRING;
    public static String MISSION2_STRING;
    public static String MISSION3_STRING;
    /**
     * MISSION2_STRING to MISSION4_STRING end with " - " in each branch, so a count placed after
     * them reads as a list entry: "tanks - " + 4 gives "tanks - 4".
     */
    public static String MISSION4_STRING;
    /**
     * MISSION5_STRING and MISSION9_STRING have text only in the English branch; every other branch
     * sets them to the empty string. Concatenating an empty string adds nothing, so any value
     * joined to them appears on its own.
     */
    public static String MISSION5_STRING;
    public static String MISSION6_STRING;
    public static String MISSION7_STRING;
    public static String MISSION8_STRING;
    public static String MISSION9_STRING;
    public static String MISSION10_STRING;
    /**
     * In every branch MISSION11_STRING ends with '-', and MISSION12_STRING has an 'x' after its
     * colon. A number written right after them therefore reads as a deduction or a multiplier,
     * e.g. "damages: -" + 150 gives "damages: -150".
     */
    public static String MISSION11_STRING;
    public static String MISSION12_STRING;
    public static String MISSION13_STRING;
    public static String MISSION14_STRING;
    public static String MISSION15_STRING;
    /**
     * GAME_OVER_STRING and LAST_LIFE_STRING are standalone messages with no trailing space, unlike
     * the life-count pair that follows them.
     */
    public static String GAME_OVER_STRING;
    public static String LAST_LIFE_STRING;
    /**
     * A life count goes between LIFE_LEFT1_STRING and LIFE_LEFT2_STRING. The second value is empty
     * in some branches and a full phrase in others, so the pair must always be used together to
     * give a correct sentence in every language.
     */
    public static String LIFE_LEFT1_STRING;
    public static String LIFE_LEFT2_STRING;
    /**
     * The text leads into a score. The English ends "...with " and the Polish "...z wynikiem ", so
     * appending the campaign total completes the sentence.
     */
    public static String CONGRATULATION1_STRING;
    public static String BEST_RESULT_STRING;
    public static String SECOND_RESULT_STRING;
    public static String THIRD_RESULT_STRING;
    /**
     * The three ranking strings above each end with an open parenthesis and a word such as "level:
     * ", and this ")" closes it: BEST_RESULT_STRING + "hard" + END_RESULT_STRING gives "this is
     * the best result! (level: hard)". The value is ")" in all six branches.
     */
    public static String END_RESULT_STRING;
    /**
     * NO_SAVE_STRING is a standalone phrase in every branch, shown by itself rather than joined to
     * a value.
     */
    public static String NO_SAVE_STRING;
    /**
     * SLOT_STRING ends with a space, ready for a slot number, and AUTOSAVE_STRING begins with one,
     * so "slot " + 1 + " (autosave)" reads "slot 1 (autosave)". Both spacings hold in all six
     * branches.
     */
    public static String SLOT_STRING;
    public static String AUTOSAVE_STRING;
    public static String GAME_PAUSED_STRING;
    /**
     * Every branch sets this to "# - " followed by a word, naming the '#' key that the controls
     * text lists as pause. GAME_PAUSED_STRING above is the matching pause title.
     */
    public static String CONTINUE_STRING;

    /**
     * Runs six independent if blocks in the order 6, 1, 2, 3, 4, 5. Each block tests nr for a
     * different value, so at most one block runs. Each block assigns every non-final String field
     * and every slot of both arrays, so after a call with 1 to 6 no text from an earlier language
     * remains. Any other byte, including 0 and negative values, returns with nothing changed.
     * Because the parameter is a byte, an int argument, even a literal such as 1, needs a (byte)
     * cast at the call.
     */
    public static void setLanguage(byte nr) {
 // <editor-fold defaultstate="collapsed" desc="polish">
        // polish
        if (nr == 6) {
            // core
            Texts.CONTINUE = "kontynuuj";
            // This block repeats the seven initializer values, which restores them when code 6
            // follows an earlier call with another language.
            Texts.BACK = "cofnij";
            Texts.MENU = "menu";
            Texts.SELECT = "wybierz";
            Texts.YES = "tak";
            Texts.NO = "nie";
            Texts.CHANGE = "zmień";


            // messageText
            Texts.OUT_OF_FUEL_STRING = "brak paliwa";
            Texts.TIMES_UP_STRING = "koniec czasu";
            Texts.END_OF_MAP_STRING = "koniec mapy";
            Texts.CHECKPOINT_STRING = "punkt kontrolny ";

            // static static texts
            Texts.DIFFICULTY_STRINGS[0] = "łatwy";
            // Slots 0 to 3 hold the levels from easiest to hardest, and every branch fills all
            // four. The array has no fifth slot, so a level index outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            Texts.DIFFICULTY_STRINGS[1] = "średni";
            Texts.DIFFICULTY_STRINGS[2] = "trudny";
            Texts.DIFFICULTY_STRINGS[3] = "ekspert";
            Texts.TUTORIAL_QUESTION = "to jest twoja pierwsza misja. uruchomić tutorial?";
            Texts.MISSION = "misja";
            Texts.POINTS = " punkty";
            Texts.DIFFICULTY = "poziom trudności";
            Texts.TARGETS = "cele";
            Texts.FINISH_MISSION = "wykonaj zadanie";
            // The briefings follow the order of this branch's MISSION_TEXT titles. For example,
            // slot 3 warns of mines on the way to sector b-12, and the fourth title is 'pole
            // minowe'.
            Texts.MISSION_STRING[0] = "witaj młody pilocie! tuż po starcie z lotniskowca kieruj się wgłąb lądu, do sektora b-13, oznaczonego na mapie. tam dostaniesz kolejne rozkazy. uważaj na wrogie helikoptery.";
            Texts.MISSION_STRING[1] = "terroryści atakują nasze szlaki handlowe. satelity pokazują, że zastawili pułapkę przy jeziorze laak. musisz zniszczyć wszystkie statki przeciwnika w okolicach jeziora.";
            Texts.MISSION_STRING[2] = "zaznaczyliśmy na twojej mapie lokalizację statku transportującego broń dla terrorystów z bliskiego wschodu. aby to uniemożliwić, musisz zniszczyć ten statek.";
            Texts.MISSION_STRING[3] = "potrzebujemy ciebie w innym rejonie. przyleć do sektora b-12 najszybciej, jak możesz. uważaj na miny, twój radar ich nie wykrywa.";
            Texts.MISSION_STRING[4] = "nasze samoloty są ciągle atakowane przez naziemne jednostki terrorystów. przeprowadź rekonesans sektora b-12. musisz zlokalizować i zniszczyć czołgi wroga.";
            Texts.MISSION_STRING[5] = "niedaleko naszej bazy zauważono wzmożoną aktywność wroga. zniszcz wszystkie jego jednostki.";
            Texts.MISSION_STRING[6] = "wg najnowszych zdjęć satelitarnych terroryści zastawili pułapkę przy wyspie islea i czekają na nasz kontenerowiec. musisz zniszczyć wszystkie jednostki przeciwnika w okolicach jeziora zanim dopłynie tam nasz statek. nie masz duzo czasu!";
            Texts.MISSION_STRING[7] = "potrzebujemy ciebie w innym rejonie. wybierz najszybszą drogę i przyleć do sektora c-12.";
            Texts.MISSION_STRING[8] = "musisz zniszczyć wszystkie helikoptery wzdłuż rzeki reev.";
            Texts.MISSION_STRING[9] = "mamy niepotwierdzone informacje o lokalizacji bazy terrorystów. poleć we wskazane miejsce i potwierdź jej obecność.";
            Texts.MISSION_STRING[10] = "dzięki tobie jesteśmy pewni lokalizacji bazy wroga. wystrzeliliśmy tam 3 rakiety typu nooker. masz 90 sekund na ewakuację z niebezpiecznej strefy.";
            Texts.MISSION_STRING[11] = "otrzymaliśmy meldunek s.o.s. udaj się tam i sprawdź kto potrzebuje pomocy.";
            Texts.MISSION_STRING[12] = "wezwanie s.o.s. było pułapką. dobrze, że sobie z tym poradziłeś. sygnał był w rzeczywistości wysłany z małej wyspy niedaleko twojego położenia. leć na zachód jak najszybciej.";
            Texts.MISSION_STRING[13] = "na zachód od twojej pozycji znajduje się wyspa ze stacją nadawczą terrorystów. podejrzewamy, że trzymają tam serwery z bazą danych ich najważniejszych lokacji. zdobądź te informacje.";
            Texts.MISSION_STRING[14] = "gratulacje! zdobyłeś bazę danych. teraz znamy położenie ich trzech najważniejszych baz. doleć jak najszybciej do sektora d-11.";
            Texts.MISSION_STRING[15] = "lokacja fabryki pojazdów terrorystów jest zaznaczona na twojej mapie. jak zestrzelisz wszystkie broniące jej jednostki, to nasze bombowce będą ją mogły zbombardować.";
            Texts.MISSION_STRING[16] = "zniszcz wszystkie statki broniące głównego portu terrorystów, aby oczyścić drogę naszym pancernikom zmierzającym do portu.";
            Texts.MISSION_STRING[17] = "udaj się do sektora d-10, gdzie znajduje się centrum dowodzenia wroga.";
            Texts.MISSION_STRING[18] = "zniszcz główne centrum dowodzenia terrorystów. znajduje się w zatoce wyspy aylend na okręcie dowodzenia. bez niego nie będą w stanie koordynować swoich ataków i bez problemu zniszczymy ich wszystkich. to najważniejsza misja w historii walki z terroryzmem. powodzenia!";

            // static static texts
            Texts.COMPLETED = "wykonano";
            Texts.UNCOMPLETED = "niewykonano";
            // The leading space lets a mission name precede it without a gap being added by the
            // caller, matching the other branches.
            Texts.MISSION0_STRING = " wykonana!";
            Texts.MISSION1_STRING = "zniszczone jednostki:";
            Texts.MISSION2_STRING = "helikoptery - ";
            Texts.MISSION3_STRING = "łodzie patrolowe - ";
            Texts.MISSION4_STRING = "czołgi - ";
            Texts.MISSION5_STRING = "";
            Texts.MISSION6_STRING = "czas misji: ";
            Texts.MISSION7_STRING = "punkty: ";
            Texts.MISSION8_STRING = "zniszczone jednostki: ";
            Texts.MISSION9_STRING = "";
            Texts.MISSION10_STRING = "bonus za czas";
            Texts.MISSION11_STRING = "uszkodzenia: -";
            Texts.MISSION12_STRING = "pozion trudn.: x";
            Texts.MISSION13_STRING = "wynik misji: ";
            Texts.MISSION14_STRING = "wynik kampanii: ";
            Texts.MISSION15_STRING = "ilość żyć: ";
            Texts.GAME_OVER_STRING = "koniec gry";
            Texts.LAST_LIFE_STRING = "ostatnie życie";
            // Here LIFE_LEFT2_STRING is empty, so the count ends the text: "życia: " + 3 gives
            // "życia: 3".
            Texts.LIFE_LEFT1_STRING = "życia: ";
            Texts.LIFE_LEFT2_STRING = "";
            Texts.CONGRATULATION1_STRING = "gratulacje! wykonałeś wszystkie misje! dzięki tobie wygramy walkę z terroryzmem. po powrocie do bazy zostanie ci przyznany medal river storm. ukończyłeś kampanię z wynikiem ";
            Texts.BEST_RESULT_STRING = "to jest najlepszy wynik! (poziom: ";
            Texts.SECOND_RESULT_STRING = "to jest drugi wynik! (poziom: ";
            Texts.THIRD_RESULT_STRING = "to jest trzeci wynik! (poziom: ";
            // END_RESULT_STRING is the one piece of the result line that is the same in every
            // language.
            Texts.END_RESULT_STRING = ")";
            Texts.NO_SAVE_STRING = "brak zapisanych gier";
            // The trailing space keeps a slot number apart from the word, as in "pozycja 2".
            Texts.SLOT_STRING = "pozycja ";
            Texts.AUTOSAVE_STRING = " (autozapis)";
            Texts.GAME_PAUSED_STRING = "pauza";
            Texts.CONTINUE_STRING = "# - kontunuuj";


            // menu games
            Texts.MORE_GAMES = "więcej gier";
            TEXT_PRICE = "cena";
            // texts

            ABOUT_TEXT = "" +
                    "3d river storm 2\n" +
                    "\n" +
                    "v.1.0.1\n" +
                    "\n" +
                    "(c)2009 northwind soft\n" +
                    "\n" +
                    "published by\n" +
                    "northwind soft\n" +
                    "\n" +
                    "www.northwind-soft.example";

            // This branch places the exit records 62 to 65 directly after the slot records 14 and
            // 15, each ending with '#', where the other branches put them near the end. The set of
            // ids, the type codes and the child lists are the same as in the English table; only
            // the record order and the labels differ.
            MENU_TEXT = "" +
                    "74" + // menu items
                    "#" +
                    "0;0; ;0;8;1;2;3;4;5;6;8;7;#" + // main
                    "4;0;ustawienia;0;4;38;39;55;24#" + // settings
                    "40;0; ;2;5;41;42;43;44;45#" + // in-game
                    "44;0;ustawienia;2;2;38;39#" + // in-game settings
                    /***
                     * 0 menu heading
                     * 1 confirm action: a0, a1
                     * 2 option: s0, i0, i1, ...
                     * 3 link heading: s0, s1, ...
                     */
                    "1;0;kampania;0;4;13;10;11;12#" + // campaign menu
                    "2;0;pojedyńcza misja;0;3;20;21;11#" + // single mission menu
                    "3;0;wyniki;1;3;25;26;27#" + // high scores menu
                    "5;0;instrukcje;0;3;31;32;33#" + // instruction menu
                    "6;0;o grze;1;1;30#" + // about menu
                    "7;1;koniec;#" +
                    "8;1;więcej gier;#" + // more games
                    "13;1;kontynuuj;#" + // continue campaign
                    "10;1;nowa kampania;#" + // new campaign
                    "11;2;poziom trudności:;1;;4;niski;średni;wysoki;ekspert#" + // difficulty
                    "12;0;wczytaj kampanię;0;1;14#" + // load campaign menu
                    "14;11;;#" + // load campaign slots
                    "15;11;;#" + // save campaign slots
                    "62;0;wyjść z gry;0;3;63;64;65#" + // exit menu
                    "63;1;wyjść z gry?;#" + // exit text
                    "64;1;nie;#" + // exit no
                    "65;1;tak;#" + // exit yes
                    "20;1;rozpocznij misję;#" + // start mission
                    "21;2;misja:;1;21#" + // choose mission
                    "30;3;;1#" + // about text
                    "31;0;misje;1;1;35#" + // missions instructions
                    "32;0;obsługa;1;1;36#" + // controls menu
                    "33;1;tutorial;#" + // tutorial
                    "35;3;;1#" + // link to mission instructions
                    "36;3;;1#" + // link to controls instructions
                    "25;2;najlepsze wyniki:;1;;2;misje;kampania#" +
                    "26;2;;1;26#" +
                    "27;1; ;#" +
                    "24;0;wyczyść wyniki;0;3;17;18;19" +
                    "#17;1;na pewno wyczyścić wyniki?;" +
                    "#18;1;nie;" +
                    "#19;1;tak;" +
                    "#38;2;dźwięk:;1;;2;wył.;wł." +
                    "#39;2;głośność:;1;;6;0;1;2;3;4;5" +
                    "#41;1;kontunuuj;" +
                    "#42;0;wczytaj kampanię;2;1;14" +
                    "#43;1;restart misji;" +
                    "#45;1;wyjdź do menu;" +
                    "#46;0;wlączyć dźwięk;0;3;47;48;49;" +
                    "#47;1;wlączyć dźwięk?;" +
                    "#48;1;nie;" +
                    "#49;1;tak;" +
                    "#50;0; ;2;4;51;52;53;54" +
                    "#51;1;następna misja;" +
                    "#52;0;zapisz kampanię;2;1;15" +
                    "#53;1;restart misji;" +
                    "#54;1;wyjdź do menu;" +
                    "#55;0;język;0;6;56;57;58;59;60;61" +
                    "#56;1;english" +
                    "#57;1;français" +
                    "#58;1;italiano" +
                    "#59;1;deutsch" +
                    "#60;1;espa*ol" +
                    "#61;1;polski" +
                    "#66;0;wyjdź do menu;0;3;67;68;69" +
                    "#67;1;wyjść do menu?;" +
                    "#68;1;nie;" +
                    "#69;1;tak;" +
                    "#70;0;nadpisz dane;0;3;71;72;73" +
                    "#71;1;poprzednia gra zostanie utracona. czy chcesz kontynuować?;" +
                    "#72;1;nie;" +
                    "#73;1;tak;" +
                    "#";

            // Each page's first number is 1 on the fuel page, 2 on the three damage-status pages,
            // 3 on the two radar pages, 4 on the three systems pages, and 0 elsewhere. The second
            // number is 1 only on the first three pages. Both numbers follow the same pattern in
            // the English table.
            TUTORIAL_TEXT = "24" + // page count
                    "@" + // startChar
                    "witaj w tutorialu. nauczysz się tu pilotować swój helikopter;0;1@" + // intro text
                    "wciśnij strzałkę w prawo, aby przejść do następnej strony, a w lewo aby powrócić do poprzedniej. aby wyjść z tutoriala wciśnij prawy soft.;0;1@" +
                    "u góry ekranu jest pokazana pozostała liczba rakiet, czas do końca misji oraz odległość do następnego punktu kontrolnego.;0;1@" +
                    "na dole ekranu, na kokpicie, widnieje ilość paliwa, status pancerza oraz mapa z radarem pokazującym pozycję najbliższych przeciwników..;0;0@" +
                    "kontroluj ilość paliwa i rakiet, nie ma ich wiele.;1;0@" + // fuel
                    "przed helikopterem widać beczkę z paliwem.;0;0@" + // close fuel
                    "zbieraj beczki aby uzupełniać zapasy paliwa.;0;0@" + // close fuel
                    "status pancerza pokazuje gdzie i jak bardzo pojazd został uszkodzony.;2;0@" +
                    "każda część helikoptera może być: nienaruszona (zieolna), trafiona (żółta), uszkodzona (czerwona), lub zniszczona.;2;0@" +
                    "jeżeli którakolwiek część twojego helikoptera zostanie zniszczona, pojazd się rozbije.;2;0@" +
                    "korzystaj z radaru. pokazuje on okoliczny teren, oraz przeciwników w najbliższym otoczeniu.;3;0@" + // map
                    "strzałka pokazuje kierunek lotu.;3;0@" + // map
                    "na dole kokpitu znajdują się wskaźniki systemów w helikopterze. kolejno, od lewej: wirnik, paliwo, elektronika, broń i sterowanie.;4;0@" +
                    "stany systemów: sprawny (zielony), uszkodzony (żółty) i zniszczony (czerwony).;4;0@" +
                    "zniszczenie któregokolwiek systemu będzie powodowało niestabilność lotu.;4;0@" +
                    "helikopterem można sterować strzałkami, lub klawiszami numerycznymi.;0;0@" +
                    "przyśpieszenie - do góry albo 2, zwolnienie - do dołu albo 8, obrót - prawo/lewo albo 4/6 unik w lewo - 1, unik w prawo - 3.;0;0@" + // acc
                    "wystrzelenie rakiety - fire albo 5, pamiętaj, że masz ich ograniczoną ilość;0;0@" + // gun
                    "przed każdą misją dostajesz informacje o celach, które trzeba wykonać aby ukończyć misję.;0;0@" + // missions
                    "w dowolnym momencie możesz otworzyć mapę całego terenu i zaplanować sobie trasę przelotu.;0;0@" + // map
                    "staraj się dobrze zaplanować każdą misję i wybrać jak najlepszą drogę do celu. możliwe, że unikniesz niepotrzebnej wymiany ognia.;0;0@" + // map
                    "pauza - #.;0;0@" + // pause
                    "wejśie do menu misji - prawy soft.;0;0@" + // menu
                    "powodzenia młody pilocie!;0;0@" + // luck
                    "";

            // controls
            CONTROLS_TEXT = "obsługa:" +
                    "\n" +
                    "góra (2) - przyspieszenie" +
                    "\n" +
                    "dół (8) - zwalnianie" +
                    "\n" +
                    "prawo (6) - skręt w prawo" +
                    "\n" +
                    "lewo (4) - skręt w lewo" +
                    "\n" +
                    "fire (5) - strzał" +
                    "\n" +
                    "(1) - unik w lewo" +
                    "\n" +
                    "(3) - unik w prawo" +
                    "\n" +
                    "\n" +
                    "# - pauza" +
                    "\n" + 
                    "\n" +
                    "lewy soft - mapa" +
                    "\n" +
                    "prawy soft - menu misji" +
                    "\n" +
                    "\n" +
                    "obsługa mapy:" +
                    "\n" +
                    "klawisze kierunkowe - przesuwanie mapy" +
                    "\n" +
                    "lewy soft - powrót do gry";

            // The last paragraph names the same four levels that DIFFICULTY_STRINGS holds in this
            // branch, in the same order.
            INS_MISSION_TEXT = "przed każdą misją dostajesz informacje na temat zadania, które musisz wykonać. masz ograniczony czas, więc się śpiesz!" +
                    "\n" +
                    "\n" +
                    "każdą misję warto dokładnie zaplanować. do celu można dolecieć kilkoma drogami, czasem nawet omijając wrogie patrole. wypatruj skrótów, które mogą ci zaoszczędzić dużo cennego czasu." +
                    "\n" +
                    "\n" +
                    "po misji pojawi się jej podsumowanie oraz ilość punktów jakie uzyskałeś." +
                    "\n" +
                    "\n" +
                    "w kampanii będziesz musiał wykonywać kolejne misje. po każdej z nich możesz zapisać stan gry, by kontynuować później. punkty za kampanię są sumą punktów za poszczególne misje." +
                    "\n" +
                    "\n" +
                    "w grze są cztery poziomy trudności: łatwy, średni, trudny i ekspert. od nich zależy ilość rakiet oraz czas na wykonanie misji.";


            // This is the mission list: a count of 19 and a '#', then four '#'-terminated fields
            // per mission. The fields are the title in single quotes followed by three numbers,
            // such as 'rekrut'#0#900#10. That makes 1 + 19 × 4 = 77 fields with an empty tail after
            // the last '#'. The title may not contain '#'.
            MISSION_TEXT =
                    "19#" +
                    "'rekrut'#0#900#10#" +
                    "'statki'#2#200#10#" +
                    "'transport broni'#2#0#30#" +
                    "'pole minowe'#0#200#10#" +
                    "'rekonesans sektora b-12'#3#150#10#" +
                    "'eksterminacja'#1#0#40#" +
                    "'pułapka'#1#0#40#" +
                    "'wezwanie'#0#150#10#" +
                    "'polowanie na helikoptery'#4#200#10#" +
                    "'lokalizacja bazy'#0#300#10#" +
                    "'ewakuacja'#0#0#50#" +
                    "'na ratunek'#0#500#10#" +
                    "'fałszywy sos'#0#500#10#" +
                    "'stacja nadawcza'#0#500#10#" +
                    "'baza danych'#0#500#10#" +
                    "'fabryka pojazdów'#2#500#10#" +
                    "'port'#2#500#10#" +
                    "'sektor d-10'#0#500#10#" +
                    "'okret dowodzenia'#2#500#10#";

        }
 // </editor-fold>
       // <editor-fold defaultstate="collapsed" desc="english">
        // english
        if (nr == 1) {
            // core
            Texts.CONTINUE = "continue";
            // Each branch opens by replacing the seven core words, which are the only fields that
            // already hold text before the first call.
            Texts.BACK = "back";
            Texts.MENU = "menu";
            Texts.SELECT = "select";
            Texts.YES = "yes";
            Texts.NO = "no";
            Texts.CHANGE = "change";

            // messageText
            Texts.OUT_OF_FUEL_STRING = "out of fuel";
            // These message strings are whole phrases with no trailing space, unlike
            // CHECKPOINT_STRING just after them, which ends with one.
            Texts.TIMES_UP_STRING = "time's up";
            Texts.END_OF_MAP_STRING = "end of map";
            Texts.CHECKPOINT_STRING = "checkpoint ";

            // static static texts
            Texts.DIFFICULTY_STRINGS[0] = "easy";
            // DIFFICULTY_STRINGS uses the same four words, in the same order, as the option list
            // of menu item 11 in this branch's MENU_TEXT ("easy;normal;hard;expert").
            Texts.DIFFICULTY_STRINGS[1] = "normal";
            Texts.DIFFICULTY_STRINGS[2] = "hard";
            Texts.DIFFICULTY_STRINGS[3] = "expert";
            // A yes-or-no question. YES and NO, set at the top of this block, hold the answer
            // words for the same language.
            Texts.TUTORIAL_QUESTION = "this is your first mission. do you want to open the tutorial?";
            Texts.MISSION = "mission";
            Texts.POINTS = " points";
            Texts.DIFFICULTY = "difficulty";
            Texts.TARGETS = "targets";
            Texts.FINISH_MISSION = "complete your task";
            // Each briefing is a single line with no "\n" of its own, unlike ABOUT_TEXT and the
            // instruction texts, which carry their own line breaks.
            Texts.MISSION_STRING[0] =
                    "welcome young pilot! after takeoff from aircraft carrier head to the sector b-13. wait there for further orders. beware of hostile helicopters.";
            Texts.MISSION_STRING[1] =
                    "terrorists are attacking our trade routes. satellites indicates that they have prepared ambush near laak lake. your mission is to destroy every ship near that lake.";
            Texts.MISSION_STRING[2] =
                    "we've marked on your map position of enemy ship transporting weapons for terrorists from middle-east. destroy that ship.";
            Texts.MISSION_STRING[3] =
                    "we need you in another region. fly to sector b-12 asap. beware of mines. your radar doesn't detect them.";
            Texts.MISSION_STRING[4] =
                    "our aircrafts are being permanently attacked by terrorists ground units. reconnoitre sector b-12 and destroy every hostile tank.";
            Texts.MISSION_STRING[5] =
                    "we've spotted big enemy activity near our base. destroy all their units.";
            Texts.MISSION_STRING[6] =
                    "according to our intel terrorists have set an ambush near islea island and are waiting for out container ship. destroy all their units near the lake before ship arrives.";
            Texts.MISSION_STRING[7] =
                    "you're needed in another region. find fastest way to sector c-12.";
            Texts.MISSION_STRING[8] =
                    "destroy all the choppers along reev river.";
            Texts.MISSION_STRING[9] =
                    "we have unconfirmed information about location of terrorists base. fly to marked place and confirm its presence.";
            Texts.MISSION_STRING[10] =
                    "thanks to you we're sure about base location. 3 nooker type rockets have been launched to this location. you have 90 seconds to evacuate from danger-zone.";
            Texts.MISSION_STRING[11] =
                    "we've received s.o.s distress. go there and check it.";
            Texts.MISSION_STRING[12] =
                    "s.o.s. distress was a trap. good that you've handled it. signal was sent from little island not far from your location. fly there asap.";
            Texts.MISSION_STRING[13] =
                    "broadcasting station is placed west from your position. we're suspecting there are servers with database of their main bases. your mission is to gain this data.";
            Texts.MISSION_STRING[14] =
                    "congratulations! you've acquired the database. now we know location of three main bases. fly now to sector d-11.";
            Texts.MISSION_STRING[15] =
                    "we've marked location of enemy weapons factory on your map. if you shoot down all protecting units, our bombers will bomb that factory.";
            Texts.MISSION_STRING[16] =
                    "destroy all ships to clear way to hostile port for our battleships.";
            Texts.MISSION_STRING[17] =
                    "fly to sector d-10. there is their main command centre.";
            Texts.MISSION_STRING[18] =
                    "destroy hostile command centre. it's on the flagship located in the aylen islands coast. if you succeed all enemy units won't be coordinated and will be easy targets. this is most important mission in history of world fight against terrorism. good luck!";

            // static static texts
            Texts.COMPLETED = "completed";
            Texts.UNCOMPLETED = "uncompleted";
            Texts.MISSION0_STRING = " completed!";
            Texts.MISSION1_STRING = "units destroyed:";
            Texts.MISSION2_STRING = "helicopters - ";
            Texts.MISSION3_STRING = "patrol boats - ";
            Texts.MISSION4_STRING = "tanks - ";
            Texts.MISSION5_STRING = "secondary target ";
            Texts.MISSION6_STRING = "mission time: ";
            Texts.MISSION7_STRING = "score: ";
            Texts.MISSION8_STRING = "destroyed units: ";
            // MISSION9_STRING and MISSION10_STRING both end in '+', so amounts appended after them
            // read as additions, e.g. "time bonus: +" + 300 gives "time bonus: +300".
            Texts.MISSION9_STRING = "second. target: +";
            Texts.MISSION10_STRING = "time bonus: +";
            Texts.MISSION11_STRING = "damages: -";
            Texts.MISSION12_STRING = "difficulty: x";
            Texts.MISSION13_STRING = "mission result: ";
            Texts.MISSION14_STRING = "campaign score: ";
            Texts.MISSION15_STRING = "no of lives: ";
            Texts.GAME_OVER_STRING = "game over";
            Texts.LAST_LIFE_STRING = "this is your last life";
            // In English both halves carry words: "you have " + 2 + " lives left" gives "you have
            // 2 lives left".
            Texts.LIFE_LEFT1_STRING = "you have ";
            Texts.LIFE_LEFT2_STRING = " lives left";
            Texts.CONGRATULATION1_STRING = "congratulations! yo've finished all your missions. thanks to you we have defeated terrorists!. you will be awarded a riverstorm medal. you've completed the campaign with ";
            // The three ranking strings differ only in the ordinal word. Each ends with "(level:
            // ", which leaves room for a difficulty word followed by END_RESULT_STRING.
            Texts.BEST_RESULT_STRING = "this is the best result! (level: ";
            Texts.SECOND_RESULT_STRING = "this is the second result! (level: ";
            Texts.THIRD_RESULT_STRING = "this is the third result! (level: ";
            Texts.END_RESULT_STRING = ")";
            Texts.NO_SAVE_STRING = "there are no saved campaigns";
            Texts.SLOT_STRING = "slot ";
            Texts.AUTOSAVE_STRING = " (autosave)";
            Texts.GAME_PAUSED_STRING = "game paused";
            Texts.CONTINUE_STRING = "# - continue";


            // menu games
            Texts.MORE_GAMES = "more games";
            TEXT_PRICE = "cena";
            // texts

            ABOUT_TEXT = "" +
                    "3d river storm 2\n" +
                    "\n" +
                    "v.1.0.1\n" +
                    "\n" +
                    "(c)2009 northwind soft\n" +
                    "\n" +
                    "published by\n" +
                    "northwind soft\n" +
                    "\n" +
                    "www.northwind-soft.example";

            // A type-2 record gives its label, a 1, an empty field, a count and that many value
            // labels. For example, "39;2;volume:;1;;6;0;1;2;3;4;5" yields six labels, "0" to "5",
            // and record 11 lists the four difficulty words. Records 21 and 26 instead end with
            // their own id after the 1 and carry no label list.
            MENU_TEXT = "" +
                    "74" + // menu items
                    "#" +
                    "0;0; ;0;8;1;2;3;4;5;6;8;7;#" + // main
                    "4;0;settings;0;4;38;39;55;24#" + // settings
                    "40;0; ;2;5;41;42;43;44;45#" + // in-game
                    "44;0;settings;2;2;38;39#" + // in-game settings
                    /***
                     * 0 menu heading
                     * 1 confirm action: a0, a1
                     * 2 option: s0, i0, i1, ...
                     * 3 link heading: s0, s1, ...
                     */
                    "1;0;campaign;0;4;13;10;11;12#" + // campaign menu
                    "2;0;single mission;0;3;20;21;11#" + // single mission menu
                    "3;0;high scores;1;3;25;26;27#" + // high scores menu
                    "5;0;instructions;0;3;31;32;33#" + // instruction menu
                    "6;0;about game;1;1;30#" + // about menu
                    "7;1;exit;#" +
                    "8;1;more games;#" + // more games
                    "13;1;continue;#" + // continue campaign
                    "10;1;new campaign;#" + // new campaign
                    "11;2;difficulty:;1;;4;easy;normal;hard;expert#" + // difficulty
                    "12;0;load campaign;0;1;14#" + // load campaign menu
                    "14;11;;#" + // load campaign slots
                    "15;11;;#" + // save campaign slots
                    "20;1;begin mission;#" + // start mission
                    "21;2;mission:;1;21#" + // choose mission
                    "30;3;;1#" + // about text
                    "31;0;missions;1;1;35#" + // missions instructions
                    "32;0;controls;1;1;36#" + // controls menu
                    "33;1;tutorial;#" + // tutorial
                    "35;3;;1#" + // link to mission instructions
                    "36;3;;1#" + // link to controls instructions
                    "25;2;high scores:;1;;2;missions;campaign#" +
                    "26;2;;1;26#" +
                    "27;1; ;#" +
                    "24;0;clear high scores;0;3;17;18;19" +
                    "#17;1;do you really want to clear high scores?;" +
                    "#18;1;no;" +
                    "#19;1;yes;" +
                    "#38;2;sound:;1;;2;off;on" +
                    "#39;2;volume:;1;;6;0;1;2;3;4;5" +
                    "#41;1;continue;" +
                    "#42;0;load campaign;2;1;14" +
                    "#43;1;restart mission;" +
                    "#45;1;exit to menu;" +
                    "#46;0;sound;0;3;47;48;49;" +
                    "#47;1;sound?;" +
                    "#48;1;no;" +
                    "#49;1;yes;" +
                    "#50;0; ;2;4;51;52;53;54" +
                    "#51;1;next mission;" +
                    "#52;0;save campaign;2;1;15" +
                    "#53;1;restart mission;" +
                    "#54;1;exit to menu;" +
                    "#55;0;language;0;6;56;57;58;59;60;61" +
                    "#56;1;english" +
                    "#57;1;français" +
                    "#58;1;italiano" +
                    "#59;1;deutsch" +
                    "#60;1;espa*ol" +
                    "#61;1;polski" +
                    "#62;0;exit;0;3;63;64;65" +
                    "#63;1;exit?;" +
                    "#64;1;no;" +
                    "#65;1;yes;" +
                    "#66;0;exit to menu;0;3;67;68;69" +
                    "#67;1;exit to menu?;" +
                    "#68;1;no;" +
                    "#69;1;yes;" +
                    "#70;0;overrite;0;3;71;72;73" +
                    "#71;1;all current progress will be lost. do you want to continue?;" +
                    "#72;1;no;" +
                    "#73;1;yes;" +
                    "#";

            // The pause page contains a '#'. Pages in this string end at '@', so that character
            // stays part of the page text. No page text holds a ';', which keeps the two numbers
            // as the last two fields of each page.
            TUTORIAL_TEXT = "24" + // page count
                    "@" + // startChar
                    "welcome to the riverstorm 3d tutorial.  here you will learn how to pilot your riverstorm helicopter.;0;1@" + // intro text
                    "in this tutorial, to go to the next page press the right key. to go to the previous page use left key. if you want to end the tutorial press right softkey.;0;1@" +
                    "at the top of the screen you can see the number of rockets remaining, time left until the end of the mission and distance to an active checkpoint.;0;1@" +
                    "the main console is at the bottom of the screen and contains the fuel indicator, vehicle status screen, map monitor and vehicle systems monitor.;0;0@" +
                    "the fuel indicator shows how much fuel is left. when you run out of fuel, the helicopter will crash.;1;0@" + // fuel
                    "in front of the vehicle you can see a fuel barrel.;0;0@" + // close fuel
                    "collect the barrels to increase your fuel level.;0;0@" + // close fuel
                    "the vehicle status screen shows the status of four parts of your helicopter.;2;0@" +
                    "each part can be in one of four states: good (green), damaged (yellow), critical (red) and destroyed.;2;0@" +
                    "when one of the parts is destroyed your helicopter will crash.;2;0@" +
                    "you can use the map monitor to orient yourself. on this monitor you can see the terrain near your helicopter.;3;0@" + // map
                    "the arrow on the map monitor shows the vehicle position and direction. in this case, the helicopter is pointed north-east.;3;0@" + // map
                    "the vehicle systems monitor shows the status of five helicopter systems: rotor, fuel, electronics, weapon and control.;4;0@" +
                    "each system can be in one of three states: working properly (green), damaged (yellow) and destroyed (red).;4;0@" +
                    "damaging or destroying any system causes instability in the helicopter.;4;0@" +
                    "now you will learn how to navigate. steer the helicopter with the arrow or number keys.;0;0@" +
                    "to accelerate use the up or 2 keys. to slow down use the down or 8 keys. to turn right press right or 6 keys. to turn left press left or 4 keys. to strafe left - 1, to strafe right - 3.;0;0@" + // acc
                    "to fire the rocket use the fire or 5 keys. remember you have a limited number of rockets!;0;0@" + // gun
                    "you must accomplish all mission targets to complete the mission.;0;0@" + // missions
                    "you can open the map screen at any time by pressing the left softkey. the game is paused when the map is open.;0;0@" + // map
                    "try to plan mission route carefully. you can sometimes avoid unnecessary fire exchange, by flying around the enemies.;0;0@" + // map
                    "to pause or unpause the game use the '#' key.;0;0@" + // pause
                    "to open the mission menu press right softkey.;0;0@" + // menu
                    "this is the end of tutorial. good luck!;0;0@" + // luck
                    "";

            // controls
            CONTROLS_TEXT = "controls:" +
                    "\n" +
                    "up (2) - accelerate" +
                    "\n" +
                    "down (8) - slow down" +
                    "\n" +
                    "right (6) - turn right" +
                    "\n" +
                    "left (4) - turn left" +
                    "\n" +
                    "fire (5) - fire weapon" +
                    "\n" +
                    "(1) - strafe left" +
                    "\n" +
                    "(3) - strafe right" +
                    "\n" +
                    "\n" +
                    "# - pause unpause" +
                    "\n" + 
                    "\n" +
                    "left softkey - open map screen" +
                    "\n" +
                    "right softkey - open mission menu" +
                    "\n" +
                    "\n" +
                    "map screen controls:" +
                    "\n" +
                    "key pad - scroll map" +
                    "\n" +
                    "left softkey - return to mission";

            // The five paragraphs follow the same order as in the other branches: targets and
            // time, route planning, the summary, campaigns, then difficulty.
            INS_MISSION_TEXT = "before every mission you'll be given information about your targets. complete all targets to accomplish the mission. you have a limited amount of time so move quickly!" +
                    "\n" +
                    "\n" +
                    "every mission should be carefully planned. you can reach the target by multiple routes. sometimes you can even avoid enemy patrols. seek for shortcuts to gain valuable time." +
                    "\n" +
                    "\n" +
                    "after the mission there is a summary with your score." +
                    "\n" +
                    "\n" +
                    "in campaign mode you are tasked with completing a series of missions. after each mission you can save the campaign and continue later. your campaign score is a sum of points from all missions." +
                    "\n" +
                    "\n" +
                    "there are four difficulty levels: easy, normal, hard and expert. every determines number of rockets and amount of time for missions.";


            // Splitting on '#' gives "19" and then four fields per mission. For 'recruit' these
            // are "'recruit'", "0", "900" and "10". Mission k, counting from 0, therefore starts
            // at field 1 + 4k, so 'ships' (k = 1) starts at field 5.
            MISSION_TEXT =
                    "19#" +
                    "'recruit'#0#900#10#" +
                    "'ships'#2#200#10#" +
                    "'weapon transportation'#2#0#30#" +
                    "'mine field'#0#200#10#" +
                    "'sector b-12 recon'#3#150#10#" +
                    "'extermination'#1#0#40#" +
                    "'ambush'#1#0#40#" +
                    "'s.o.s. distress'#0#150#10#" +
                    "'chopper hunting'#4#200#10#" +
                    "'base seek'#0#300#10#" +
                    "'evacuation'#0#0#50#" +
                    "'help'#0#500#10#" +
                    "'false s.o.s.'#0#500#10#" +
                    "'broadcasting station'#0#500#10#" +
                    "'database'#0#500#10#" +
                    "'vehicle factory'#2#500#10#" +
                    "'port'#2#500#10#" +
                    "'sector d-10'#0#500#10#" +
                    "'command ship'#2#500#10#";
        }
 // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="french">
        // french
        if (nr == 2) {
            // core
            Texts.CONTINUE = "continuer";
            // The French core words replace the previous set in full, including MENU, which has
            // the same spelling here as in several other branches.
            Texts.BACK = "rétro";
            Texts.MENU = "menu";
            Texts.SELECT = "sélection";
            Texts.YES = "oui";
            Texts.NO = "non";
            Texts.CHANGE = "altération";

            // messageText
            Texts.OUT_OF_FUEL_STRING = "manque de combustible";
            Texts.TIMES_UP_STRING = "temps fini";
            Texts.END_OF_MAP_STRING = "fin de la carte";
            Texts.CHECKPOINT_STRING = "checkpoint";

            // static static texts
            Texts.DIFFICULTY_STRINGS[0] = "facile";
            Texts.DIFFICULTY_STRINGS[1] = "moyen";
            Texts.DIFFICULTY_STRINGS[2] = "difficile";
            Texts.DIFFICULTY_STRINGS[3] = "expert";
            Texts.TUTORIAL_QUESTION = "c'est ta premi$re mission. veux-tu mettre en marche le tutorial?";
            Texts.MISSION = "mission";
            Texts.POINTS = " points";
            Texts.DIFFICULTY = "niveau de difficulté";
            Texts.TARGETS = "objectifs";
            Texts.FINISH_MISSION = "tu dois remplir ta mission";
            // The French briefings keep the same slot order, so slot 1 goes with the second French
            // title, 'navires'.
            Texts.MISSION_STRING[0] =
                    "sois le bienvenu, le jeune pilot! apr$s le décollage du porte-avion tu dois te diriger vers la terre, au secteur b-13, indiqué sur la carte. l^-bas tu recevras d'autres ordres. fais attention aux hélicopt$res ennemis.";
            Texts.MISSION_STRING[1] =
                    "les terroristes attaquent nos pistes commerciales. les satellites montrent qu'ils ont tendu les pi$ges pr$s du lac iaak. tu dois détruire tous les bateaux de l'adversaire pr$s du lac.";
            Texts.MISSION_STRING[2] =
                    "nous avons marqué sur ta carte la localisation du bateau qui transporte l'arme pour les terroristes du proche orient. pour les emp}cher, tu dois détruire le bateau.";
            Texts.MISSION_STRING[3] =
                    "nous avons besoin de ton aide dans une autre région. arrive au secteur b-12 le plus vite possible. fais attention aux mines, ton radar ne les détecte pas.";
            Texts.MISSION_STRING[4] =
                    "nos avions sont toujours attaqués par les troupes terrestres des terroristes. fais la reconnaissance du secteur b-12. tu dois localiser et détruire les chars de l'ennemie.";
            Texts.MISSION_STRING[5] =
                    "pas loin de notre base, on a découvert une activité accrue des ennemies. détruis toutes leurs troupes.";
            Texts.MISSION_STRING[6] =
                    "selon les images satellites les plus récentes, les terroristes ont tendu un pi$ge pr$s de l'île islea et ils attendent notre navire porte-conteneur. tu dois détruire toutes les troupes de l'adversaire pr$s du lac avant que notre navire arrive l^-bas. tu n'as pas trop de temps!";
            Texts.MISSION_STRING[7] =
                    "nous avons besoin de ton aide dans une autre région. choisis la plus courte voie vers le secteur c-12.";
            Texts.MISSION_STRING[8] =
                    "tu dois détruire tous les hélicopt$res le long de la rivi$re reev.";
            Texts.MISSION_STRING[9] =
                    "nous disposons des informations sans confirmation concernant la localisation de la base des terroristes. vole vers le lieu indiqué et confirme sa présence.";
            Texts.MISSION_STRING[10] =
                    "grâce ^ toi nous sommes au courant en ce qui concerne la localisation de la base de l'adversaire. nous avons tiré 3 bombes type nooker. tu as 90 secondes pour t'échapper de la zone dangereuse.";
            Texts.MISSION_STRING[11] =
                    "nous avons reçu le rapport s.o.s. tu dois te rendre l^-bas et vérifier qui demande l'aide.";
            Texts.MISSION_STRING[12] =
                    "appel s.o.s. a été un pi$ge. c'est fort heureux que tu t'es bien débrouillé. le signal a été envoyé en réalité d'une petite l'île pas lois de ta position. voles vers l'ouest le plus vite possible.";
            Texts.MISSION_STRING[13] =
                    "a l'ouest de ta position, il y a une île avec la gare expéditrice des terroristes. nous supposons qu'ils ont les serveurs avec des données de leurs locations les plus importantes. tu dois conquérir ses informations.";
            Texts.MISSION_STRING[14] =
                    "congratulations! tu as acquis la base de données. maintenant nous sommes au courant en ce qui concerne la localisation de leurs trois bases les plus importantes. arrive au secteur d-11 le plus vite possible.";
            Texts.MISSION_STRING[15] =
                    "la location de la fabrique des véhicules pour les terroristes est bien indiquée sur ta carte. si tu abats toutes les troupes défendant, nos bombardiers pourront tirer.";
            Texts.MISSION_STRING[16] =
                    "tu dois détruire tous les navires défendant le port principal des terroristes afin de nettoyer la voie pour nos cuirassés allant vers le port.";
            Texts.MISSION_STRING[17] =
                    "vas au secteur d-10, il y a un centre de commande de l'ennemie.";
            Texts.MISSION_STRING[18] =
                    "détruis le centre principal de commande des terroristes. il se trouve dans la golfe de l'île aylend sur le navire de commande. sans ce navire-l^, ils ne pourront plus coordonner leurs attaques et nous pourrons détruire tous sans probl$mes. c'est la plus importante mission dans l'histoire de la lutte contre le terrorisme. bonne chance!";

            // static static texts
            Texts.COMPLETED = "réalisé";
            Texts.UNCOMPLETED = "non réalisé";
            Texts.MISSION0_STRING = " réalisé!";
            Texts.MISSION1_STRING = "troupes détruites :";
            Texts.MISSION2_STRING = "hélicopt$res  - ";
            Texts.MISSION3_STRING = "patrouilleurs - ";
            Texts.MISSION4_STRING = "chars - ";
            Texts.MISSION5_STRING = "";
            Texts.MISSION6_STRING = "temps de la mission : ";
            Texts.MISSION7_STRING = "points : ";
            Texts.MISSION8_STRING = "troupes détruites : ";
            Texts.MISSION9_STRING = "";
            Texts.MISSION10_STRING = "bonus pour le temps";
            Texts.MISSION11_STRING = "endommagements : -";
            Texts.MISSION12_STRING = "niveau difficile : x";
            Texts.MISSION13_STRING = "résultat de la mission : ";
            Texts.MISSION14_STRING = "résultat de la campagne : ";
            Texts.MISSION15_STRING = "nombre des vies : ";
            Texts.GAME_OVER_STRING = "fin du jeu";
            Texts.LAST_LIFE_STRING = "la derni$re vie";
            // With LIFE_LEFT2_STRING empty, a count appended here ends the text, after the two
            // spaces this value ends with: "les vies :  " + 2 gives "les vies :  2".
            Texts.LIFE_LEFT1_STRING = "les vies :  ";
            Texts.LIFE_LEFT2_STRING = "";
            Texts.CONGRATULATION1_STRING = "congratulations ! tu as fini la campagne avec un résultat de : ";
            Texts.BEST_RESULT_STRING = "c'est le meilleur résultat ! (niveau : ";
            Texts.SECOND_RESULT_STRING = "c'est le seconde résultat ! (niveau : ";
            Texts.THIRD_RESULT_STRING = "c'est le troisi$me résultat ! (niveau: ";
            Texts.END_RESULT_STRING = ")";
            Texts.NO_SAVE_STRING = "pas de jeu enregistré";
            Texts.SLOT_STRING = "position ";
            Texts.AUTOSAVE_STRING = " (autoenregistrement)";
            Texts.GAME_PAUSED_STRING = "pause";
            Texts.CONTINUE_STRING = "# - continuer";


            // menu games
            Texts.MORE_GAMES = "plus de jeux";
            TEXT_PRICE = "cena";
            // texts

            ABOUT_TEXT = "" +
                    "3d river storm 2\n" +
                    "\n" +
                    "v.1.0.1\n" +
                    "\n" +
                    "(c)2009 northwind soft\n" +
                    "\n" +
                    "published by\n" +
                    "northwind soft\n" +
                    "\n" +
                    "www.northwind-soft.example";

            // Confirmation menus share one shape: a type-0 record with count 3 that lists a
            // question record, then the "no" record, then the "yes" record, as in 24 → 17, 18, 19
            // and 70 → 71, 72, 73. Ids may sit under more than one parent: 11 is a child of both 1
            // and 2, 14 of both 12 and 42, and 38 and 39 of both 4 and 44. Editing one such record
            // changes every menu that lists it.
            MENU_TEXT = "" +
                    "74" + // menu items
                    "#" +
                    "0;0; ;0;8;1;2;3;4;5;6;8;7;#" + // main
                    "4;0;options;0;4;38;39;55;24#" + // settings
                    "40;0; ;2;5;41;42;43;44;45#" + // in-game
                    "44;0;options;2;2;38;39#" + // in-game settings
                    /***
                     * 0 menu heading
                     * 1 confirm action: a0, a1
                     * 2 option: s0, i0, i1, ...
                     * 3 link heading: s0, s1, ...
                     */
                    "1;0;campagne;0;4;13;10;11;12#" + // campaign menu
                    "2;0;mission;0;3;20;21;11#" + // single mission menu
                    "3;0;résultats;1;3;25;26;27#" + // high scores menu
                    "5;0;instructions;0;3;31;32;33#" + // instruction menu
                    "6;0;les auteurs;1;1;30#" + // about menu
                    "7;1;fin;#" +
                    "8;1;plus de jeux;#" + // more games
                    "13;1;continuer;#" + // continue campaign
                    "10;1;nouvelle campagne;#" + // new campaign
                    "11;2;niveau de difficulté:;1;;4;facile;moyen;difficile;expert#" + // difficulty
                    "12;0;loading la campagne;0;1;14#" + // load campaign menu
                    "14;11;;#" + // load campaign slots
                    "15;11;;#" + // save campaign slots
                    "20;1;commencer la mission;#" + // start mission
                    "21;2;mission:;1;21#" + // choose mission
                    "30;3;;1#" + // about text
                    "31;0;mission;1;1;35#" + // missions instructions
                    "32;0;contrôle;1;1;36#" + // controls menu
                    "33;1;tutorial;#" + // tutorial
                    "35;3;;1#" + // link to mission instructions
                    "36;3;;1#" + // link to controls instructions
                    "25;2;résultats:;1;;2;mission;campagne#" +
                    "26;2;;1;26#" +
                    "27;1; ;#" +
                    "24;0;nettoyer les résultats;0;3;17;18;19" +
                    "#17;1;est-ce que tu veux nettoyer les résultats?;" +
                    "#18;1;non;" +
                    "#19;1;oui;" +
                    "#38;2;son:;1;;2;éteint;allumé" +
                    "#39;2;volume:;1;;6;0;1;2;3;4;5" +
                    "#41;1;continuer;" +
                    "#42;0;loading la campagne;2;1;14" +
                    "#43;1;restart de mission;" +
                    "#45;1;sortir au menu;" +
                    "#46;0;son;0;3;47;48;49;" +
                    "#47;1;son?;" +
                    "#48;1;non;" +
                    "#49;1;oui;" +
                    "#50;0; ;2;4;51;52;53;54" +
                    "#51;1;mission suivante;" +
                    "#52;0;garde la campagne;2;1;15" +
                    "#53;1;restart de mission;" +
                    "#54;1;sortir au menu;" +
                    "#55;0;langues;0;6;56;57;58;59;60;61" +
                    "#56;1;english" +
                    "#57;1;français" +
                    "#58;1;italiano" +
                    "#59;1;deutsch" +
                    "#60;1;espa*ol" +
                    "#61;1;polski" +
                    "#62;0;exit;0;3;63;64;65" +
                    "#63;1;sortir?;" +
                    "#64;1;non;" +
                    "#65;1;oui;" +
                    "#66;0;sortir au menu;0;3;67;68;69" +
                    "#67;1;sortir au menu?;" +
                    "#68;1;non;" +
                    "#69;1;oui;" +
                    "#70;0;overrite;0;3;71;72;73" +
                    "#71;1;les progrés actuels seront effacés. voulez-vous continuer?;" +
                    "#72;1;non;" +
                    "#73;1;oui;" +
                    "#";

            // Splitting a page on ';' gives its text and its two numbers; for example, "pause -
            // #.;0;0" yields "pause - #.", "0" and "0". Within this layout, only ';' and '@' act
            // as separators.
            TUTORIAL_TEXT = "24" + // page count
                    "@" + // startChar
                    "sois bienvenu dans le tutorial. apprends ^ piloter ton hélicopt$re.;0;1@" + // intro text
                    "presse la fl$che ^ droite pour passer ^ la page suivante, presse la fl$che ^ gauche pour revenir ^ celle précédente. pour sortir du tutorial, presse le bouton soft droite.;0;1@" +
                    "le nombre des bombes est indiqué en haut de l'écran de m}me que le temps restant jusqu'^ la fin de la mission et la distance au suivant checkpoint.;0;1@" +
                    "en bas de l'écran, sur le cockpit, tu trouves la quantité de combustible, le statut de la cuirasse et la carte avec le radar indiquant la position des adversaires qui se trouve tout pr$s.;0;0@" +
                    "tu dois contrôler la quantité du combustible et des bombes. tu n'en as pas beaucoup.;1;0@" + // fuel
                    "devant l'hélicopt$re il y a un tonneau avec le combustible.;0;0@" + // close fuel
                    "tu peux collecter les tonneaux pour faire la provision de combustible.;0;0@" + // close fuel
                    "le statut de la  cuirasse indique l'état d/endommagement de ton véhicule.;2;0@" +
                    "chaque partie de l'hélicopt$re peut }tre : intacte (verte), frappée (jaune), endommagée (rouge) soit détruite.;2;0@" +
                    "si une des parties de ton hélicopt$re est détruite, le véhicule s'écrase.;2;0@" +
                    "utilise le radar. il montre le terrain et les ennemies autour de ton hélicopt$re.;3;0@" + // map
                    "la fl$che indique la direction de vol. dans ce cas, l'hélicopt$re est en position nord-est.;3;0@" + // map
                    "en bas du cockpit, il y a des indicateurs des syst$mes dans l'hélicopt$re. en ordre, ^ partir du gauche : rotor, combustible, électronique, arme, commande.;4;0@" +
                    "les statuts des syst$mes : en ordre de marche (vert), frappé (jaune) et détruit (rouge).;4;0@" +
                    "la destruction de n'importe quel syst$me causera l'instabilité du vol.;4;0@" +
                    "l'hélicopt$re peut }tre commandé ^ l'aide des fl$ches soit des boutons numériques.;0;0@" +
                    "l'accélération - vers le haut soit bouton 2, ralentissement - vers le bas soit le bouton 8, rotation - droite/gauche soit 4/6 échappement ^ gauche - 1, échappement ^ droite - 3.;0;0@" + // acc
                    "tirer la bombe - fire soit 5. n'oublie pas que tu en dispose en une quantité limitée.;0;0@" + // gun
                    "avant chaque mission tu reçois des informations concernant les buts ^ réaliser pour achever la mission.;0;0@" + // missions
                    "a chaque moment tu peux ouvrir la carte de tout le terrain et planifier l'itinéraire du vol.;0;0@" + // map
                    "essaie de bien planifier chaque mission et de choisir le meilleur itinéraire. tu peux éviter un échange du feu superflu.;0;0@" + // map
                    "pause - #.;0;0@" + // pause
                    "pour ouvrir le menu de la mission - soft droit.;0;0@" + // menu
                    "bonne chance, le jeune pilot!;0;0@" + // luck
                    "";

            // controls
            CONTROLS_TEXT = "contrôle: " +
                    "\n" +
                    "haut (2) - accélérer" +
                    "\n" +
                    "bas (8) - ralentir " +
                    "\n" +
                    "droit (6) - tourner ^ droite o" +
                    "\n" +
                    " gauche (4) - tourner ^ gauche o" +
                    "\n" +
                    " arme (5) - tirer" +
                    "\n" +
                    " (1) - échapper ^ gauche" +
                    "\n" +
                    " (3) - échapper ^ droite";

            // The French instruction text keeps the five paragraphs, each separated by two "\n",
            // in the same order as the other branches.
            INS_MISSION_TEXT = "avant chaque mission tu reçois des informations concernant les buts ^ réaliser. tu dispose d'un temps limité, dép}che-toi!" +
                    "\n" +
                    "\n" +
                    "chaque mission peut }tre planifiée. pour arriver au but, tu peux prendre plusieurs voies, parfois tu peux omettre les patrouilles de l'ennemie. fais attention pour découvrir les chemins plus courts pour économiser le temps ." +
                    "\n" +
                    "\n" +
                    "apr$s la mission tu verras le bilan et la quantité des points acquis." +
                    "\n" +
                    "\n" +
                    "pendant la campagne tu devras réaliser les missions successives. apr$s chaque mission tu peux enregistrer le statut du jeu afin de le continuer plus tard. les points acquis sont une somme des points collectés pendant toutes les missions réalisées." +
                    "\n" +
                    "\n" +
                    "dans ce jeu, il y a quatre niveaux de difficulté : facile, moyen, difficile et expert. le nombre des bombes et le temps pour réaliser la mission en dépendent.";


            // In a Java string literal, \' is the same single quote as an unescaped one. So
            // 'station d\'émission' stores the same kind of inner apostrophe as 'transport de
            // l'arme', and titles here hold quotes besides the two around them.
            MISSION_TEXT =
                    "19#" +
                    "'recrue'#0#900#10#" +
                    "'navires'#2#200#10#" +
                    "'transport de l'arme'#2#0#30#" +
                    "'champs des mines'#0#200#10#" +
                    "'reconnaissance du secteur b-12'#3#150#10#" +
                    "'extermination '#1#0#40#" +
                    "'pi$ge'#1#0#40#" +
                    "'appel s.o.s'#0#150#10#" +
                    "'la chasse pour les hélicopt$res'#4#200#10#" +
                    "'localisation de la base'#0#300#10#" +
                    "'évacuation'#0#0#50#" +
                    "'au secours'#0#500#10#" +
                    "'faux appel sos'#0#500#10#" +
                    "'station d\'émission'#0#500#10#" +
                    "'base des données'#0#500#10#" +
                    "'fabrique des vhicules'#2#500#10#" +
                    "'port'#2#500#10#" +
                    "'secteur d-10'#0#500#10#" +
                    "'navire de commande'#2#500#10#";
        }
 // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="italian">
        // italian
        if (nr == 3) {

            // core
            Texts.CONTINUE = "continua";
            // The Italian core words come first, as in every branch, so labels such as back and
            // select switch language together with the rest.
            Texts.BACK = "indietro";
            Texts.MENU = "menu";
            Texts.SELECT = "scegliere";
            Texts.YES = "si";
            Texts.NO = "no";
            Texts.CHANGE = "cambio";

            // messageText
            Texts.OUT_OF_FUEL_STRING = "manca carburante";
            Texts.TIMES_UP_STRING = "fine tempo";
            Texts.END_OF_MAP_STRING = "fine mappa ";
            Texts.CHECKPOINT_STRING = "punto di controllo";

            // static static texts
            Texts.DIFFICULTY_STRINGS[0] = "principiante";
            Texts.DIFFICULTY_STRINGS[1] = "medio";
            Texts.DIFFICULTY_STRINGS[2] = "avanzato";
            Texts.DIFFICULTY_STRINGS[3] = "esperto";
            Texts.TUTORIAL_QUESTION = "$ la tua prima missione. avviare tutorial?";
            Texts.MISSION = "missione";
            Texts.POINTS = " punteggio";
            Texts.DIFFICULTY = "livello di difficolt?";
            Texts.TARGETS = "obbiettivi";
            Texts.FINISH_MISSION = "esegui la missione";
            Texts.MISSION_STRING[0] =
                    "benvenuto giovane pilota! subito dopo il decollo dal portaerei devi dirigerti verso entroterra, al settore b-13 che $ segnalato sulla mappa. l[ riceverai gli ordini successivi. stai attento agli elicotteri nemici.";
            Texts.MISSION_STRING[1] =
                    "i terroristi attaccano le nostre strade commerciali. le satellite mostrano che hanno preparato una trappola vicino al lago. devi distruggere tutte le navi nella zona del lago.";
            Texts.MISSION_STRING[2] =
                    "abbiamo segnato nella tua mappa la localizzazione della nave che trasporta le armi per i terroristi al medio oriente. per impedire il trasporto devi distruggere la nave.";
            Texts.MISSION_STRING[3] =
                    "abbiamo bisogno di te in un altro settore. vai pi% presto possibile al settore b-12. stai attento alle mine, il tuo radar non le scopre.";
            Texts.MISSION_STRING[4] =
                    "i nostri aerei sono continuamente bombardate dai gruppi dei terroristi sulla terra. fai un ricognizione nel settore b-12. devi localizzare e distruggere i carri armati del nemico. ";
            Texts.MISSION_STRING[5] =
                    "vicino alla nostra base si sono visti i movimenti del nemico. distruggi tutte le sue unit^.";
            Texts.MISSION_STRING[6] =
                    "secondo le foto satellitari recentissime i terroristi hanno organizzato una trappola in vicinanza all'isola islea ed aspettano la nostra nave portacontainers. devi distruggere tutte le unit^ del nemico in vicinanza dell'isola prima che arrivi la nostra nave. non hai molto tempo.";
            Texts.MISSION_STRING[7] =
                    "abbiamo bisogno di te in un altro settore. scegli la strada pi% corta per arrivare al settore c-12.";
            Texts.MISSION_STRING[8] =
                    "devi distruggere tutti gli elicotteri lungo il fiume reev.";
            Texts.MISSION_STRING[9] =
                    "abbiamo le informazioni non confermate sulla localizzazione dei terroristi. vai al posto indicato e conferma la  loro presenza.";
            Texts.MISSION_STRING[10] =
                    "grazie a te siamo sicuri della localizzazione di basi nemiche. abbiamo lanciato 3 missili tipo nooker. hai 90 secondi di tempo per evacuarti dalla zona pericolosa.";
            Texts.MISSION_STRING[11] =
                    "abbiamo ricevuto la chiamata di emergenza s.o.s. devi andare in quella zona e controllare chi ha bisogno dell'aiuto.";
            Texts.MISSION_STRING[12] =
                    "la chiamata di emergenza s.o.s. $ una trappola. meno male che te la sei cavata. il segnale $ stato inviato da una piccola isola vicino alla tua posizione. dirigiti verso l'ovest al pi% presto possibile.";
            Texts.MISSION_STRING[13] =
                    "all'ovest dalla tua posizione si trova un'isola con la stazione dei terroristi di trasmissione. sospettiamo che in  quell'isola $ custodito il server con la base dati delle loro ubicazioni. conquista quelle informazioni.";
            Texts.MISSION_STRING[14] =
                    "complimenti! hai conquistato la base dati. adesso conosciamo la posizione delle loro tre basi pi% importanti. raggiungi il settore d-11 al pi% presto possibile.";
            Texts.MISSION_STRING[15] =
                    "la posizione della fabbrica dei veicoli dei terroristi $ indicata sulla mappa. quando abbatti tutte le loro unit^, allora i nostri bombardieri  potranno bombardare la fabbrica.";
            Texts.MISSION_STRING[16] =
                    "distruggi tutte le navi che difendono il porto principale dei terroristi, per liberare la strada ai nostri navi da battaglia, che sono diretti verso il porto.";
            Texts.MISSION_STRING[17] =
                    "vai al settore d-10, dove si trova il centro di comando del nemico.";
            Texts.MISSION_STRING[18] =
                    "distruggi il principale centro di comando del nemico. si trova sulla nave di comando nel golfo dell'isola aylend. senza quella nave non saranno in grado di coordinare i loro attacchi e quindi possiamo distruggerli tutti senza difficolt^. $ la pi% importante missione nella storia della lotta contro il terrorismo. forza!";

            // static static texts
            Texts.COMPLETED = "compiuto";
            Texts.UNCOMPLETED = "non eseguito";
            Texts.MISSION0_STRING = " completata!";
            Texts.MISSION1_STRING = "unit^ distrutte:";
            Texts.MISSION2_STRING = "elicottero - ";
            Texts.MISSION3_STRING = "nave di pattuglia - ";
            Texts.MISSION4_STRING = "carri armati - ";
            Texts.MISSION5_STRING = "";
            Texts.MISSION6_STRING = "tempo missione: ";
            Texts.MISSION7_STRING = "punteggio: ";
            Texts.MISSION8_STRING = "unit^ distrutte: ";
            Texts.MISSION9_STRING = "";
            Texts.MISSION10_STRING = "bonus di tempo ";
            Texts.MISSION11_STRING = "danni: -";
            Texts.MISSION12_STRING = "livello di difficolt^: x ";
            Texts.MISSION13_STRING = "risultato della missione: ";
            Texts.MISSION14_STRING = "risultato della campagna: ";
            Texts.MISSION15_STRING = "numero di vite: ";
            Texts.GAME_OVER_STRING = "fine del gioco";
            Texts.LAST_LIFE_STRING = "ultima vita";
            Texts.LIFE_LEFT1_STRING = "vite: ";
            // LIFE_LEFT2_STRING here is a single space, so the joined text ends with a space:
            // "vite: " + 2 + " " gives "vite: 2 ".
            Texts.LIFE_LEFT2_STRING = " ";
            Texts.CONGRATULATION1_STRING = "complimenti! hai terminato la missione con il seguente risultato ";
            Texts.BEST_RESULT_STRING = "questo $ il miglior risultato! (livello: ";
            Texts.SECOND_RESULT_STRING = "questo $ il secondo risultato ! (livello: ";
            Texts.THIRD_RESULT_STRING = "questo $ il terzo risultati! (livello: ";
            Texts.END_RESULT_STRING = ")";
            Texts.NO_SAVE_STRING = "non ci sono i giochi salvati";
            Texts.SLOT_STRING = "posizione ";
            Texts.AUTOSAVE_STRING = "  (autosalvaggio)";
            Texts.GAME_PAUSED_STRING = "pausa";
            Texts.CONTINUE_STRING = "# - continua";


            // menu games
            Texts.MORE_GAMES = "pi% giochi";
            TEXT_PRICE = "cena";
            // texts

            ABOUT_TEXT = "" +
                    "3d river storm 2\n" +
                    "\n" +
                    "v.1.0.1\n" +
                    "\n" +
                    "(c)2009 northwind soft\n" +
                    "\n" +
                    "published by\n" +
                    "northwind soft\n" +
                    "\n" +
                    "www.northwind-soft.example";

            // Record 55 lists ids 56 to 61 in the order english, français, italiano, deutsch,
            // espa*ol, polski. This is the order of setLanguage codes 1 to 6, so an item id minus
            // 55 equals that language's code: 58 − 55 = 3, the Italian block. These six labels are
            // written the same way in every branch.
            MENU_TEXT = "" +
                    "74" + // menu items
                    "#" +
                    "0;0; ;0;8;1;2;3;4;5;6;8;7;#" + // main
                    "4;0;impostazione;0;4;38;39;55;24#" + // settings
                    "40;0; ;2;5;41;42;43;44;45#" + // in-game
                    "44;0;impostazione;2;2;38;39#" + // in-game settings
                    /***
                     * 0 menu heading
                     * 1 confirm action: a0, a1
                     * 2 option: s0, i0, i1, ...
                     * 3 link heading: s0, s1, ...
                     */
                    "1;0;campagna;0;4;13;10;11;12#" + // campaign menu
                    "2;0;missione;0;3;20;21;11#" + // single mission menu
                    "3;0;risultati;1;3;25;26;27#" + // high scores menu
                    "5;0;manuali;0;3;31;32;33#" + // instruction menu
                    "6;0;info;1;1;30#" + // about menu
                    "7;1;fine;#" +
                    "8;1;pi% giochi;#" + // more games
                    "13;1;continua;#" + // continue campaign
                    "10;1;nuova campagna;#" + // new campaign
                    "11;2;livello di difficolt^:;1;;4;principiante;medio;avanzato;esperto#" + // difficulty
                    "12;0;carica campagna;0;1;14#" + // load campaign menu
                    "14;11;;#" + // load campaign slots
                    "15;11;;#" + // save campaign slots
                    "20;1;inizia missione;#" + // start mission
                    "21;2;missione:;1;21#" + // choose mission
                    "30;3;;1#" + // about text
                    "31;0;missione;1;1;35#" + // missions instructions
                    "32;0;comandi ;1;1;36#" + // controls menu
                    "33;1;tutorial;#" + // tutorial
                    "35;3;;1#" + // link to mission instructions
                    "36;3;;1#" + // link to controls instructions
                    "25;2;risultati:;1;;2;missione;campagna#" +
                    "26;2;;1;26#" +
                    "27;1; ;#" +
                    "24;0;cancella risultati;0;3;17;18;19" +
                    "#17;1;sei sicuro che vuoi cancellare i risultati?;" +
                    "#18;1;no;" +
                    "#19;1;si;" +
                    "#38;2;suono:;1;;2;spento;acceso" +
                    "#39;2;volume:;1;;6;0;1;2;3;4;5" +
                    "#41;1;continua;" +
                    "#42;0;carica campagna;2;1;14" +
                    "#43;1;restart missione;" +
                    "#45;1;esci dal menu;" +
                    "#46;0;suono;0;3;47;48;49;" +
                    "#47;1;suono?;" +
                    "#48;1;no;" +
                    "#49;1;si;" +
                    "#50;0; ;2;4;51;52;53;54" +
                    "#51;1;missione successiva;" +
                    "#52;0;salva campagna;2;1;15" +
                    "#53;1;restart missione;" +
                    "#54;1;esci dal menu;" +
                    "#55;0;linga;0;6;56;57;58;59;60;61" +
                    "#56;1;english" +
                    "#57;1;français" +
                    "#58;1;italiano" +
                    "#59;1;deutsch" +
                    "#60;1;espa*ol" +
                    "#61;1;polski" +
                    "#62;0;esci;0;3;63;64;65" +
                    "#63;1;esci?;" +
                    "#64;1;no;" +
                    "#65;1;si;" +
                    "#66;0;esci dal menu;0;3;67;68;69" +
                    "#67;1;esci dal menu?;" +
                    "#68;1;no;" +
                    "#69;1;si;" +
                    "#70;0;overite;0;3;71;72;73" +
                    "#71;1;lo stato attuale sara cancellato. desideri continuare?;" +
                    "#72;1;no;" +
                    "#73;1;si;" +
                    "#";

            // Page i here carries the same two numbers as page i in the English and Polish tables.
            // Pages can be translated in place, but moving one means moving its numbers with it.
            TUTORIAL_TEXT = "24" + // page count
                    "@" + // startChar
                    "benvenuto nel tutorial.  qui impari il pilotaggio dell'elicottero.;0;1@" + // intro text
                    "con la freccia destra si va alla pagina successiva, con la freccia sinistra si ritorna alla pagina precedente e con il tasto softkey destro si esce dal tutorial.;0;1@" +
                    "nella parte superiore dello schermo $ indicato il numero di missili, il tempo mancante alla fine della missione e la distanza dal punto di controllo successivo.;0;1@" +
                    "nella parte inferiore dello schermo, nella cabina di pilotaggio vi $ indicato livello di carburante, stato di blindaggio e la mappa con il radar segnalante la prossima posizione del nemico.;0;0@" +
                    "controlla livello di carburante e il numero di missili, sono rimasti pochi.;1;0@" + // fuel
                    "davanti all'elicottero si vede una botte con il carburante.;0;0@" + // close fuel
                    "raccogli le botti per fare il rifornimento di carburante.;0;0@" + // close fuel
                    "stato di blindaggio indica dove e in che modo $ stato danneggiato l'elicottero.;2;0@" +
                    "ogni componente dell'elicottero puó essere: completo (verde), colpito (giallo), danneggiato (rosso) oppure distrutto. ;2;0@" +
                    "nel caso della distruzione di uno dei componenti del tuo elicottero, il veicolo si fracassa.;2;0@" +
                    "usa il radar. segnala la zona circostante e i nemici nella prossimit^.;3;0@" + // map
                    "la freccia indica la direzione del volo.;3;0@" + // map
                    "nella parte bassa della cabina di pilotaggio si trovano dei indicatori di sistemi dell'elicottero. da sinistra: rotore, carburante, elettronica, armi e comandi.;4;0@" +
                    "stato di sistemi: funzionale (verde), danneggiato (giallo), distrutto (rosso).;4;0@" +
                    "danneggiamento di qualsiasi sistema causa instabilit^ del volo.;4;0@" +
                    "l'elicottero puó essere comandato con le frecce o con i tasti numerici.;0;0@" +
                    "accelerazione - su oppure 2, rallentamento - gi% oppure 8, giro- destra/sinistra oppure 4/6, schivata a sinistra 1, schivata a destra 3.;0;0@" + // acc
                    "lancio missili - fire oppure 5, ricordati che il numero dei missili $ limitato.;0;0@" + // gun
                    "prima di ogni missione riceverai le informazioni sugli obbiettivi che devi realizzare per terminare la missione.;0;0@" + // missions
                    "in ogni momento potrai aprire la mappa del territorio intero per programmare il percorso del volo.;0;0@" + // map
                    "cerca di programmare precisamente ogni missione e scegliere il migliore percorso. cos[ eviti dei combattimenti inutili.;0;0@" + // map
                    "pausa #.;0;0@" + // pause
                    "accesso al menu della missione - softkey destro.;0;0@" + // menu
                    "buona fortuna giovane pilota!;0;0@" + // luck
                    "";

            // controls
            CONTROLS_TEXT = "comandi:" +
                    "\n" +
                    "su (2) - accellera" +
                    "\n" +
                    "gi% (8) - ralenta" +
                    "\n" +
                    "destro (6) - gira a destra" +
                    "\n" +
                    "sinistro (4) - gira a sinistra" +
                    "\n" +
                    "fire (5) - sparo" +
                    "\n" +
                    "(1) - schivata a sinistra" +
                    "\n" +
                    "(3) - schivata a destra";

            // Five paragraphs separated by two "\n" each, in the same order as the English text.
            INS_MISSION_TEXT = "prima di ogni missione riceverai le informazioni sul compito da eseguire. il tempo che disponi $ limitato, allora sbrigati!" +
                    "\n" +
                    "\n" +
                    "vale la pena di programmare precisamente ogni missione. si puó raggiungere ogni obbiettivo con le strade diverse, in quel modo si evita l'incontro con le pattuglie nemiche. scopri le scorciatoie che ti permettono di risparmiare il preziosissimo tempo." +
                    "\n" +
                    "\n" +
                    "dopo il compimento della missione viene visualizzato un resoconto e il punteggio che hai raggiunto." +
                    "\n" +
                    "\n" +
                    "durante la campagna devi compiere le missioni consecutive. dopo ciascuna missione potrai registrare il punteggio ottenuto e continuare. il punteggio della campagna $ la somma dei punti ottenuti nella singola missione." +
                    "\n" +
                    "\n" +
                    "il gioco ha tre livelli di difficolt^: semplice, medio, avanzato ed esperto. a ciascun livello $ assegnato un relativo numero dei missili e un relativo tempo per compiere la missione.";


            // Titles here also contain apostrophes inside the quotes, for example 'trasporto
            // d'armi' and 'caccia all'elicottero'. The three numbers after each title are the same
            // as in the English list.
            MISSION_TEXT =
                    "19#" +
                    "'recluta'#0#900#10#" +
                    "'navi'#2#200#10#" +
                    "'trasporto d'armi'#2#0#30#" +
                    "'campo di mine'#0#200#10#" +
                    "'settore di esplorazione b-12'#3#150#10#" +
                    "'sterminio'#1#0#40#" +
                    "'trappola'#1#0#40#" +
                    "'chiamata di urgenza'#0#150#10#" +
                    "'caccia all'elicottero'#4#200#10#" +
                    "'localizzazione di base'#0#300#10#" +
                    "'evacuazione'#0#0#50#" +
                    "'missione aiuto'#0#500#10#" +
                    "'falso s.o.s.'#0#500#10#" +
                    "'stazione di trasmissione'#0#500#10#" +
                    "'basa dati'#0#500#10#" +
                    "'fabbrica dei veicoli'#2#500#10#" +
                    "'porto'#2#500#10#" +
                    "'settore d-10'#0#500#10#" +
                    "'nave di comando'#2#500#10#";
        }
 // </editor-fold>
        // deutch
        if (nr == 4) {
 // <editor-fold defaultstate="collapsed" desc="deutch">
            // core
            Texts.CONTINUE = "fortfahren";
            // The German block opens its editor fold inside the if rather than before it. Folds
            // are comment markers for the editor and do not change what runs.
            Texts.BACK = "zurück";
            Texts.MENU = "menü";
            Texts.SELECT = "wahl";
            Texts.YES = "ja";
            Texts.NO = "nein";
            Texts.CHANGE = "webte";

            // messageText
            Texts.OUT_OF_FUEL_STRING = "kraftstoff leer";
            Texts.TIMES_UP_STRING = "die zeit ist um";
            Texts.END_OF_MAP_STRING = "ende der landkarte";
            Texts.CHECKPOINT_STRING = "checkpoint ";

            // static static texts
            Texts.DIFFICULTY_STRINGS[0] = "leicht";
            Texts.DIFFICULTY_STRINGS[1] = "mittel";
            Texts.DIFFICULTY_STRINGS[2] = "schwer";
            Texts.DIFFICULTY_STRINGS[3] = "expert";
            Texts.TUTORIAL_QUESTION = "das ist deine erste mission. das  tutorial aufrufen?";
            Texts.MISSION = "mission";
            Texts.POINTS = " punkte";
            Texts.DIFFICULTY = "schwierigkeit";
            Texts.TARGETS = "ziele";
            Texts.FINISH_MISSION = "beende die mission";
            Texts.MISSION_STRING[0] =
                    "herzlich willkommen, junger pilot! kurz nach dem start vom flugzeugträger fliege landwärts zum sektor b-13, der auf der landkarte merkiert wurde. warte dort auf weitere befehle. achte auf feindliche hubschrauber.";
            Texts.MISSION_STRING[1] =
                    "die terroristen greifen unsere handelswege an. die satelliten zeigen, dass sie eine falle bei dem laak-see aufgestellt haben. zerstöre alle schiffe des feindes in der nähe vom see";
            Texts.MISSION_STRING[2] =
                    "wir markierten auf deiner lankarte ein schiff, das die waffen für terroristen vom nahen osten befördert. zerstöre das schiff, um den transport zu verhindern.";
            Texts.MISSION_STRING[3] =
                    "wir brauchen dich in einem anderen bereich. fliege zum sektor b-12 so schnell wie du kannst. achte auf minen, dein radargerät sieht sie nicht.";
            Texts.MISSION_STRING[4] =
                    "unsere flugzeuge werden ständig durch die landeinheiten der terroristen angegriffen. erkunde den sektor b-12. finde und zerstöre die feindlichen panzer. ";
            Texts.MISSION_STRING[5] =
                    "in der nähe von unserem stützpunkt haben wir eine erhöhte aktivität des gegners bemerkt. zerstöre alle seine einheiten.";
            Texts.MISSION_STRING[6] =
                    "den neuesten satellitenaufnahmen nach haben die terroristen eine falle auf der insel islea aufgestellt und warten jetzt auf unser containerschiff. zerstöre alle einheiten des feindes in der nähe des sees, bevor unser schiff eingetroffen ist. wir haben wenig zeit!";
            Texts.MISSION_STRING[7] =
                    "wir brauchen dich in einem anderen bereich. wähle den kürzesten weg und fliege zum sektor c-12.";
            Texts.MISSION_STRING[8] =
                    "zerstöre alle hubschrauber am fluß reev entlang.";
            Texts.MISSION_STRING[9] =
                    "wir haben unbestätigte informationen über die lokalisierung vom stützpunkt der terroristen. fliege dort und bestätige die informationen.";
            Texts.MISSION_STRING[10] =
                    "vielen dank an dich ! wir sind der lokalisierung des feindlichen stützpunktes sicher. wir haben dorthin 3 nooker-raketen abgefeuert. du hast 90 sekunden, um die gefahrenzone zu verlassen.";
            Texts.MISSION_STRING[11] =
                    "wir haben eine sos-meldung empfangen. fliege dort und check die meldung ab";
            Texts.MISSION_STRING[12] =
                    "die sos-meldung war eine falle. gut, dass du es geschafft hast. das signal wurde von einer kleinen insel in deiner nähe gefunkt. fliege nach westen so schnell wie möglich.";
            Texts.MISSION_STRING[13] =
                    "im westen von dir befindet sich eine insel mit der sendestation der terroristen. wir vermuten dort die server mit einer datenbank ihrer wichtigsten lokalisierungen.besorge diese informtionen.";
            Texts.MISSION_STRING[14] =
                    "gratulation! du hast de datenbank besorgt. wir wissen jetzt die lokalisierung ihrer drei wichtigsten stützpunkte. fliege zum sektor d-11 so schnell wie möglich.";
            Texts.MISSION_STRING[15] =
                    "die lokalisierung von fahrzeugfabrik der terrosristen wurde auf der landkarte markiert. hast du alle abwehreinheiten abschossen, dann können unsere bombenflugzeuge die fabrik bombardieren.";
            Texts.MISSION_STRING[16] =
                    "zerstöre alle schiffe, die den haupthafen der terroristen abwehren, um den weg zum hafen für unsere kriegssichffe zu räumen.";
            Texts.MISSION_STRING[17] =
                    "fliege zum sektor d-10, wo sich die kommandozentrale des feindes befindet.";
            Texts.MISSION_STRING[18] =
                    "zerstöre die kommandozentrale der terroristen. sie befindet sich in der bucht der aylend-insel auf dem flaggschiff. wenn es klappt, dann können sie ihre angriffe nicht koordinieren und sind ein leichtes ziel. das ist der wichtigste einsatz im kampf mit dem terrorismus.";

            // static static texts
            Texts.COMPLETED = "beendet";
            Texts.UNCOMPLETED = "gescheitert";
            // The leading space is kept here too, so a mission title followed by this text reads
            // as two words.
            Texts.MISSION0_STRING = " beendet!";
            Texts.MISSION1_STRING = "zerstörte einheiten:";
            Texts.MISSION2_STRING = "hubschrauber - ";
            Texts.MISSION3_STRING = "patrouillenboote - ";
            Texts.MISSION4_STRING = "panzer - ";
            Texts.MISSION5_STRING = "";
            Texts.MISSION6_STRING = "dauer: ";
            Texts.MISSION7_STRING = "punkte: ";
            Texts.MISSION8_STRING = "zerstörte einheiten: ";
            Texts.MISSION9_STRING = "";
            Texts.MISSION10_STRING = "zeitbonus: +";
            Texts.MISSION11_STRING = "schaden: -";
            Texts.MISSION12_STRING = "schwierigkeit: x";
            Texts.MISSION13_STRING = "ergabnis der mission: ";
            Texts.MISSION14_STRING = "ergabnis der kampagne: ";
            Texts.MISSION15_STRING = "anzahl von leben: ";
            Texts.GAME_OVER_STRING = "spielende";
            Texts.LAST_LIFE_STRING = "das ist dein letztes leben";
            // LIFE_LEFT1_STRING ends with ": " and LIFE_LEFT2_STRING is empty, so "leben
            // geblieben: " + 1 gives "leben geblieben: 1".
            Texts.LIFE_LEFT1_STRING = "leben geblieben: ";
            Texts.LIFE_LEFT2_STRING = "";
            Texts.CONGRATULATION1_STRING = "gratulation! du hast die kampagne beendet mit einem ergabnis von: ";
            Texts.BEST_RESULT_STRING = "das ist das beste ergebnis (stufe: ";
            Texts.SECOND_RESULT_STRING = "das ist das zweitbeste ergebnis (stufe: ";
            Texts.THIRD_RESULT_STRING = "das ist das drittbeste ergebnis (stufe: ";
            Texts.END_RESULT_STRING = ")";
            Texts.NO_SAVE_STRING = "gespeicherte spiele nicht vorhanden";
            Texts.SLOT_STRING = "position ";
            Texts.AUTOSAVE_STRING = " (autospeicherung)";
            Texts.GAME_PAUSED_STRING = "pause";
            Texts.CONTINUE_STRING = "# - fortfahren";


            // menu games
            Texts.MORE_GAMES = "mehr spiele";
            TEXT_PRICE = "cena";
            // texts

            ABOUT_TEXT = "" +
                    "3d river storm 2\n" +
                    "\n" +
                    "v.1.0.1\n" +
                    "\n" +
                    "(c)2009 northwind soft\n" +
                    "\n" +
                    "published by\n" +
                    "northwind soft\n" +
                    "\n" +
                    "www.northwind-soft.example";

            // Records 40, 42, 44, 50 and 52 have 2 as their fourth field. Main-menu records such
            // as 0, 1 and 4 have 0 there, and records 3, 6, 31 and 32 have 1. Record 50 lists 51
            // to 54, and one of these, 52, is itself a menu whose only child is the save-slot
            // record 15, just as 12 and 42 have the load-slot record 14.
            MENU_TEXT = "" +
                    "74" + // menu items
                    "#" +
                    "0;0; ;0;8;1;2;3;4;5;6;8;7;#" + // main
                    "4;0;einstellungen;0;4;38;39;55;24#" + // settings
                    "40;0; ;2;5;41;42;43;44;45#" + // in-game
                    "44;0;einstellungen;2;2;38;39#" + // in-game settings
                    /***
                     * 0 menu heading
                     * 1 confirm action: a0, a1
                     * 2 option: s0, i0, i1, ...
                     * 3 link heading: s0, s1, ...
                     */
                    "1;0;kampagne;0;4;13;10;11;12#" + // campaign menu
                    "2;0;mission;0;3;20;21;11#" + // single mission menu
                    "3;0;highscore;1;3;25;26;27#" + // high scores menu
                    "5;0;anleitung;0;3;31;32;33#" + // instruction menu
                    "6;0;über das spiel;1;1;30#" + // about menu
                    "7;1;ende;#" +
                    "8;1;mehr spiele;#" + // more games
                    "13;1;fortfahren;#" + // continue campaign
                    "10;1;neue kampagne;#" + // new campaign
                    "11;2;schwierigkeit:;1;;4;leicht;mittel;schwer;expert#" + // difficulty
                    "12;0;kampagne laden;0;1;14#" + // load campaign menu
                    "14;11;;#" + // load campaign slots
                    "15;11;;#" + // save campaign slots
                    "20;1;mission beginnen;#" + // start mission
                    "21;2;mission:;1;21#" + // choose mission
                    "30;3;;1#" + // about text
                    "31;0;mission;1;1;35#" + // missions instructions
                    "32;0;bedienung;1;1;36#" + // controls menu
                    "33;1;tutorial;#" + // tutorial
                    "35;3;;1#" + // link to mission instructions
                    "36;3;;1#" + // link to controls instructions
                    "25;2;highscore:;1;;2;missions;kampagne#" +
                    "26;2;;1;26#" +
                    "27;1; ;#" +
                    "24;0;highscore löschen;0;3;17;18;19" +
                    "#17;1;bist du sicher?;" +
                    "#18;1;nein;" +
                    "#19;1;ja;" +
                    "#38;2;ton:;1;;2;aus;ein" +
                    "#39;2;lautstärke:;1;;6;0;1;2;3;4;5" +
                    "#41;1;fortfahren;" +
                    "#42;0;kampagne laden;2;1;14" +
                    "#43;1;mission neu laden;" +
                    "#45;1;zurück ins menü;" +
                    "#46;0;ton;0;3;47;48;49;" +
                    "#47;1;ton?;" +
                    "#48;1;nein;" +
                    "#49;1;ja;" +
                    "#50;0; ;2;4;51;52;53;54" +
                    "#51;1;nächste mission;" +
                    "#52;0;kampagne speichern;2;1;15" +
                    "#53;1;mission neu laden;" +
                    "#54;1;zurück ins menü;" +
                    "#55;0;sprache;0;6;56;57;58;59;60;61" +
                    "#56;1;english" +
                    "#57;1;français" +
                    "#58;1;italiano" +
                    "#59;1;deutsch" +
                    "#60;1;espa*ol" +
                    "#61;1;polski" +
                    "#62;0;ende;0;3;63;64;65" +
                    "#63;1;ende?;" +
                    "#64;1;nein;" +
                    "#65;1;ja;" +
                    "#66;0;zurück ins menü;0;3;67;68;69" +
                    "#67;1;zurück ins menü?;" +
                    "#68;1;nein;" +
                    "#69;1;ja;" +
                    "#70;0;overite;0;3;71;72;73" +
                    "#71;1;deine fortschritte werden gelöscht. möchtest du fortfahren?;" +
                    "#72;1;nein;" +
                    "#73;1;ja;" +
                    "#";

            // Two pages can share both numbers; for example, both radar pages end ";3;0". The
            // numbers therefore do not identify a single page, while the position in the string
            // does.
            TUTORIAL_TEXT = "24" + // page count
                    "@" + // startChar
                    "herzlich willkommen im tutorial. hier lernst du wie der hubschrauber zu fliegen ist.;0;1@" + // intro text
                    "drücke die rechte pfeil-taste, um zur nächsten seite zu gehen, drücke die linke pfeil-taste, um die vorige seite aufzurufen. drücke die rechte softkey-taste, um das tutorial zu beenden.;0;1@" +
                    "oben auf dem bildschirm ist die übrige anzahl von raketen, zeit zum missionsende und entfernung vom nächsten checkpoint  sichtbar.;0;1@" +
                    "unten auf dem bildschirm siehst du die kraftstoffreserve, panzerzustand und landkarte mit einem radargerät, das die position der nächsten gegner anzeigt.;0;0@" +
                    "kontrolliere die kraftstoffmenge und raketenzahl, es gibt nicht viel davon.;1;0@" + // fuel
                    "vor dem hubschrauber gibt es ein kraftstofffass.;0;0@" + // close fuel
                    "sammle die fässer, um die kraftstoffmenge zu  vergrößern.;0;0@" + // close fuel
                    "der panzerzustand zeigt an wo und wie sehr der hubschrauber beschädigt wurde.;2;0@" +
                    "jedes teil des hubschraubers kann: unversehrt (grün), getroffen (gelb), beschädigt (rot) oder zerstört sein.;2;0@" +
                    "ist eines der teile zerstört, stürzt der hubschrauber ab.;2;0@" +
                    "benutze das radargerät, es zeigt  die nächste umgebung und die gegner in der nächsten umgebung an.;3;0@" + // map
                    "der pfeil zeigt die flugrichtung an.;3;0@" + // map
                    "unten im cockpit befinden sich die hubschraubersystem-anzeigen. von links: rotor, kraftstoff, elektronik, waffen und steuerung.;4;0@" +
                    "jedes systemteil kann in einem der drei zustände arbeiten: ungestört (grün), beschädigt (gelb) und zerstört (rot).;4;0@" +
                    "zerstörung eines der systemteile kann einen instabilen flug verursachen.;4;0@" +
                    "den hubschrauber kannst du mit pfeilen oder nummerntaste steuern.;0;0@" +
                    "beschleunigung - oben oder 2, verlangsamung - unten oder 8, abbiegen - rechts/links oder 4/6, linkes abweichmanöwer - 1, rechtes abweichmanöwer - 3.;0;0@" + // acc
                    "um die rakete abzufeuern, drücke feuer-taste oder 5, achte darauf, dass ihre zahl begrenzt ist.;0;0@" + // gun
                    "vor jeder mission wirst du über die ziele informiert, die erfüllt werden müssen, um die mission zu beenden.;0;0@" + // missions
                    "jederzeit kannst du einsicht die landkarte nehmen und die flugroute festlegen.;0;0@" + // map
                    "bemühe dich, die mission gut zu planen. wähle den besten weg zum ziel. dadurch kann ein unnötiger schusswechsel vemieden werden.;0;0@" + // map
                    "pasue - #.;0;0@" + // pause
                    "einblick ins missionsmenü - rechte softkey.;0;0@" + // menu
                    "viel glück, junger pilot!;0;0@" + // luck
                    "";

            // controls
            CONTROLS_TEXT = "bedienung:" +
                    "\n" +
                    "oben (2) - beschleunigung" +
                    "\n" +
                    "unten (8) - verlangsamung" +
                    "\n" +
                    "rechts (6) - rechts abbiegen" +
                    "\n" +
                    "links (4) - links abbiegen" +
                    "\n" +
                    "feuer (5) - feuerwaffe" +
                    "\n" +
                    "(1) - linkes ausweichmanöwer" +
                    "\n" +
                    "(3) - rechtes ausweichmanöwer";

            // The German instruction paragraphs use the same two-"\n" breaks as the other
            // branches.
            INS_MISSION_TEXT = "vor jeder mission kriegst du informationen über aufgaben, die zu erfülen sind. deine zeit ist begrenzt. beile dich!" +
                    "\n" +
                    "\n" +
                    "jede mission soll gut geplant werden. das ziel kann man über mehrere wege erreichen, manchmal sogar der feindlichen streife ausweichend. suche abkürzungen, dadurch kannst du  wertvolle zeit sparen." +
                    "\n" +
                    "\n" +
                    "nach der mission wird dein resultat und die zahl der erreichten punkte gezeigt." +
                    "\n" +
                    "\n" +
                    "in der kampagne sind aufeinanderfolgende missionen zu erfülen. nach jeder mission ist es möglich, das spiel zu speichern, um es später fortzufahren. die kampagnenpunkte ergeben sich aus der gesamtzahl von punkten für einzelne missionen." +
                    "\n" +
                    "\n" +
                    "im spiel gibt es vier schwierigkeitsstufen: leicht, mittel, schwer und expert. davon hängt die raketenzahl und missionszeit ab";


            // The last title, 'führungsschiff ', ends with a space inside its quotes, and that
            // space is part of the stored title.
            MISSION_TEXT =
                    "19#" +
                    "'rekrut'#0#900#10#" +
                    "'schiffe'#2#200#10#" +
                    "'waffentransport'#2#0#30#" +
                    "'minenfeld'#0#200#10#" +
                    "'aufklärung vom sektor b-12'#3#150#10#" +
                    "'vernichtung'#1#0#40#" +
                    "'falle'#1#0#40#" +
                    "'sos-meldung'#0#150#10#" +
                    "'hubschrauber-jagd'#4#200#10#" +
                    "'stützpunkt-lokalisierung'#0#300#10#" +
                    "'evakuierung'#0#0#50#" +
                    "'hilferuf'#0#500#10#" +
                    "'falsche sos-meldung'#0#500#10#" +
                    "'sendestation'#0#500#10#" +
                    "'datenbank'#0#500#10#" +
                    "'fahrzeugfabrik'#2#500#10#" +
                    "'hafen'#2#500#10#" +
                    "'sektor d-10'#0#500#10#" +
                    "'führungsschiff '#2#500#10#";
 // </editor-fold>
        }
        //spanish
        if (nr == 5) {
            // core
            Texts.CONTINUE = "continuar";
            // The Spanish core words, like those of every branch, fully replace the previous set.
            Texts.BACK = "atrás";
            Texts.MENU = "menú";
            Texts.SELECT = "elección";
            Texts.YES = "si";
            Texts.NO = "no";
            Texts.CHANGE = "variación";

            // messageText
            Texts.OUT_OF_FUEL_STRING = "falta combustible";
            Texts.TIMES_UP_STRING = "tiempo terminado";
            Texts.END_OF_MAP_STRING = "mapa terminado";
            Texts.CHECKPOINT_STRING = "punto de control ";

            // static static texts
            Texts.DIFFICULTY_STRINGS[0] = "bajo";
            Texts.DIFFICULTY_STRINGS[1] = "medio";
            Texts.DIFFICULTY_STRINGS[2] = "alto";
            Texts.DIFFICULTY_STRINGS[3] = "experto";
            // The question expects a yes-or-no answer, and YES and NO in this block hold the
            // Spanish answer words.
            Texts.TUTORIAL_QUESTION = "esta es tu primera misión. {iniciar el tutorial?";
            Texts.MISSION = "misión";
            Texts.POINTS = " puntos";
            Texts.DIFFICULTY = "nivel de dificultad";
            Texts.TARGETS = "metas";
            Texts.FINISH_MISSION = "completa tu tarea";
            Texts.MISSION_STRING[0] =
                    "]bienvenido jóven piloto! poco después de despegar desde el portaaviones dirígete hacia el bosque, al sector b-13 que está marcado en el mapa. allí recibirás nuevas órdenes. ten cuidado con los helicópteros enemigos.";
            Texts.MISSION_STRING[1] =
                    "los terroristas atacan nuestras rutas comerciales. los satélites han detectado que hay una trampa cerca del lago iaak. tienes que destruir todos los buques enemigos que estén cerca del lago.";
            Texts.MISSION_STRING[2] =
                    "en el mapa que tienes marcamos la situación de un buque que transporta armas para terroristas del oriente próximo. para no dejar que este buque pase deberás destruirlo.";
            Texts.MISSION_STRING[3] =
                    "te necesitamos en otra región. ven al sector b-12 lo más pronto posible. ten cuidado con las minas, tu radar no es capaz de detectarlas.";
            Texts.MISSION_STRING[4] =
                    "nuestros aviones siguen siendo atacados por las unidades terrestres de terroristas. realiza reconocimiento del sector b-12. deberás encontrar y destruir los tanques del enemigo.";
            Texts.MISSION_STRING[5] =
                    "muy cerca de nuestra base se observó intensificada actividad del enemigo. destruye todas sus unidades.";
            Texts.MISSION_STRING[6] =
                    "según las fotos de satélite más recientes los terroristas prepararon un asecho en la isla islea y allí están esperando nuestro buque portacontenedores. deberás destruir todas las unidades enemigas que estén cerca del lago antes de que llegue allí nuestro buque. ]no tendrás mucho tiempo!";
            Texts.MISSION_STRING[7] =
                    "te necesitamos en otra región. toma la ruta más próxima y ven al sector c-12.";
            Texts.MISSION_STRING[8] =
                    "deberás destruir todos los helicópteros que encuentres a lo largo del río reev.";
            Texts.MISSION_STRING[9] =
                    "tenemos información no confirmada sobre la situación de la base de terroristas. vete al lugar indicado y confirma que la base existe.";
            Texts.MISSION_STRING[10] =
                    "gracias a ti estamos seguros de la situación de la base enemiga. vamos a lanzar allí 3 cohetes de tipo nooker. tendrás 90 segundos para evacuarte de la zona peligrosa.";
            Texts.MISSION_STRING[11] =
                    "recibimos un informe s.o.s. ve allí y comprueba quien necesita ayuda.";
            Texts.MISSION_STRING[12] =
                    "el informe s.o.s. fue una trampa. suerte que fueras capaz de escapar. en realidad, la se*al fue enviada desde una peque*a isla situada cerca de ti. dirígete al oeste lo más pronto posible.";
            Texts.MISSION_STRING[13] =
                    "al oeste de tu posición hay una isla con emisora de terroristas. sospechamos que allí tienen sus servidores con la base de datos de la situación de sus puntos más importantes. consigue esta información.";
            Texts.MISSION_STRING[14] =
                    "]felicidades! encontraste la base de datos. ahora ya conocemos la situación de sus tres bases más importantes. dirígete cuanto antes al sector d-11.";
            Texts.MISSION_STRING[15] =
                    "la localización de la fábrica de vehículos de terroristas está marcada en tu mapa. cuando derribes todas las unidades que la defiendan, nuestros aviones bombarderos podrán bombardearla.";
            Texts.MISSION_STRING[16] =
                    "destruye todos los buques que defiendan el puerto principal de terroristas para dejar libre el camino para nuestros acorazados que se están dirigiendo al puerto.";
            Texts.MISSION_STRING[17] =
                    "dirígete al sector d-10 donde se encuentra el centro de mando del enemigo.";
            Texts.MISSION_STRING[18] =
                    "destruye el centro principal de mando de los terroristas. se encuentra en el golfo de la isla avlend en un buque de mando. sin el centro no serán capaces de coordinar sus ataques y sin problema los destruiremos a todos. es la misión más importante de la historia de la lucha contra el terrorismo. ]suerte!";

            // static static texts
            Texts.COMPLETED = "completada";
            // COMPLETED and UNCOMPLETED share the word "completada", with UNCOMPLETED adding "no"
            // in front of it.
            Texts.UNCOMPLETED = "no completada";
            Texts.MISSION0_STRING = " completada!";
            Texts.MISSION1_STRING = "unidades destruidas:";
            Texts.MISSION2_STRING = "helicópteros - ";
            Texts.MISSION3_STRING = "bote de patrulla - ";
            Texts.MISSION4_STRING = "tanques - ";
            Texts.MISSION5_STRING = "";
            Texts.MISSION6_STRING = "duración de la misión: ";
            Texts.MISSION7_STRING = "puntos: ";
            Texts.MISSION8_STRING = "unidades destruidas: ";
            Texts.MISSION9_STRING = "";
            Texts.MISSION10_STRING = "bono por duración: +";
            Texts.MISSION11_STRING = "da*os: -";
            Texts.MISSION12_STRING = "nivel de dificultad: x";
            Texts.MISSION13_STRING = "resultado de la misión: ";
            Texts.MISSION14_STRING = "resultado de la campa*a: ";
            Texts.MISSION15_STRING = "vidas: ";
            Texts.GAME_OVER_STRING = "final de juego";
            Texts.LAST_LIFE_STRING = "última vida";
            Texts.LIFE_LEFT1_STRING = "quedan vidas: ";
            Texts.LIFE_LEFT2_STRING = " ";
            Texts.CONGRATULATION1_STRING = "]felicidades! terminaste la campa*a con el resultado";
            Texts.BEST_RESULT_STRING = "]este es el mejor resultado! (nivel: ";
            Texts.SECOND_RESULT_STRING = "]este es el segundo resultado! (nivel: ";
            Texts.THIRD_RESULT_STRING = "]este es el tercer resultado! (nivel: ";
            Texts.END_RESULT_STRING = ")";
            Texts.NO_SAVE_STRING = "faltan juegos guardados";
            Texts.SLOT_STRING = "puesto ";
            Texts.AUTOSAVE_STRING = " (guardar automáticamente)";
            Texts.GAME_PAUSED_STRING = "pausar";
            Texts.CONTINUE_STRING = "# - continuar";


            // menu games
            Texts.MORE_GAMES = "más juegos";
            TEXT_PRICE = "cena";
            // texts

            ABOUT_TEXT = "" +
                    "3d river storm 2\n" +
                    "\n" +
                    "v.1.0.1\n" +
                    "\n" +
                    "(c)2009 northwind soft\n" +
                    "\n" +
                    "published by\n" +
                    "northwind soft\n" +
                    "\n" +
                    "www.northwind-soft.example";

            // Type-1 records hold an id, the type and a label, followed by an empty field when the
            // record ends in ';': "7;1;salir;" gives "7", "1", "salir" and "". The language
            // entries, such as "#56;1;english", end without ';' and so have three fields. The
            // type-11 records 14 and 15 carry an empty label, and the type-3 records 30, 35 and 36
            // have only a 1 after theirs, so this table stores no text for them.
            MENU_TEXT = "" +
                    "74" + // menu items
                    "#" +
                    "0;0; ;0;8;1;2;3;4;5;6;8;7;#" + // main
                    "4;0;configuración;0;4;38;39;55;24#" + // settings
                    "40;0; ;2;5;41;42;43;44;45#" + // in-game
                    "44;0;configuración;2;2;38;39#" + // in-game settings
                    /***
                     * 0 menu heading
                     * 1 confirm action: a0, a1
                     * 2 option: s0, i0, i1, ...
                     * 3 link heading: s0, s1, ...
                     */
                    "1;0;campa*a;0;4;13;10;11;12#" + // campaign menu
                    "2;0;misión;0;3;20;21;11#" + // single mission menu
                    "3;0;resultados;1;3;25;26;27#" + // high scores menu
                    "5;0;instrucciones;0;3;31;32;33#" + // instruction menu
                    "6;0;sobre el juego;1;1;30#" + // about menu
                    "7;1;salir;#" +
                    "8;1;más juegos;#" + // more games
                    "13;1;continuar;#" + // continue campaign
                    "10;1;nueva campa*a;#" + // new campaign
                    "11;2;nivel de dificultad:;1;;4;bajo;medio;alto;experto#" + // difficulty
                    "12;0;cargar campa*a;0;1;14#" + // load campaign menu
                    "14;11;;#" + // load campaign slots
                    "15;11;;#" + // save campaign slots
                    "20;1;iniciar misión;#" + // start mission
                    "21;2;misión:;1;21#" + // choose mission
                    "30;3;;1#" + // about text
                    "31;0;misión;1;1;35#" + // missions instructions
                    "32;0;control;1;1;36#" + // controls menu
                    "33;1;tutorial;#" + // tutorial
                    "35;3;;1#" + // link to mission instructions
                    "36;3;;1#" + // link to controls instructions
                    "25;2;resultados:;1;;2;misión;campa*a#" +
                    "26;2;;1;26#" +
                    "27;1; ;#" +
                    "24;0;borrar resultados;0;3;17;18;19" +
                    "#17;1;{estás seguro de que quieres borrar resultados?;" +
                    "#18;1;no;" +
                    "#19;1;si;" +
                    "#38;2;sonido:;1;;2;apagar;encender" +
                    "#39;2;volumen:;1;;6;0;1;2;3;4;5" +
                    "#41;1;continuar;" +
                    "#42;0;cargar campa*a;2;1;14" +
                    "#43;1;reinicia misión;" +
                    "#45;1;salir al menú;" +
                    "#46;0;sonido;0;3;47;48;49;" +
                    "#47;1;sonido?;" +
                    "#48;1;no;" +
                    "#49;1;si;" +
                    "#50;0; ;2;4;51;52;53;54" +
                    "#51;1;siguiente misión;" +
                    "#52;0;guardar campa*a;2;1;15" +
                    "#53;1;reinicia misión;" +
                    "#54;1;salir al menú;" +
                    "#55;0;idioma;0;6;56;57;58;59;60;61" +
                    "#56;1;english" +
                    "#57;1;français" +
                    "#58;1;italiano" +
                    "#59;1;deutsch" +
                    "#60;1;espa*ol" +
                    "#61;1;polski" +
                    "#62;0;exit;0;3;63;64;65" +
                    "#63;1;{salir?;" +
                    "#64;1;no;" +
                    "#65;1;si;" +
                    "#66;0;salir al menú;0;3;67;68;69" +
                    "#67;1;{salir al menú?;" +
                    "#68;1;no;" +
                    "#69;1;si;" +
                    "#70;0;overite;0;3;71;72;73" +
                    "#71;1;el progreso actual se borrará. {deseas continuar?;" +
                    "#72;1;no;" +
                    "#73;1;si;" +
                    "#";

            // The "" on the last line adds nothing, so the string ends with the '@' that closes
            // page 24.
            TUTORIAL_TEXT = "24" + // page count
                    "@" + // startChar
                    "bienvenido a tutorial. aquí aprenderás a pilotar tu helicóptero.;0;1@" + // intro text
                    "aprieta el cursor derecho para pasar a la página siguiente y el izquierdo para volver a la anterior. para salir del tutorial aprieta la tecla de selección derecha.;0;1@" +
                    "en la parte superior de la pantalla se encuentra el número restante de cohetes, tiempo que queda para el final de la misión y la distancia hasta el siguiente punto de control.;0;1@" +
                    "en la parte interior, en cockpit, se observa la cantidad de combustible, estado de blindaje y hay un  mapa con el radar que muestra la situación de los enemigos más próximos.;0;0@" +
                    "controla la cantidad de combustible y de cohetes, no son muchos.;1;0@" + // fuel
                    "delante del helicóptero hay un tonel de combustible.;0;0@" + // close fuel
                    "recoge los toneles para completar la reserva de combustible.;0;0@" + // close fuel
                    "el estado del blindaje muestra donde y como el vehículo fue da*ado.;2;0@" +
                    "cada parte del helicóptero puede ser: sin tocar (verde), acertada (amarrilla), da*ada (roja) o destruida.;2;0@" +
                    "cuando cualquier parte de tu helicóptero sufra da*o, el vehículo será destrozado.;2;0@" +
                    "usa el radar. el radar muestra el terreno más cercano y a los enemigos que se encuentren cerca.;3;0@" + // map
                    "la flecha muestra el sentido del vuelo.;3;0@" + // map
                    "en la parte inferior del cockpit se encuentran las indicaciones de sistemas del helicóptero. de izquierda, son las siguientes: rotor, combustible, electrónica, armas y control.;4;0@" +
                    "estado de sistemas: en marcha (verde), acertado (amarrillo), da*ado (rojo) o destruido.;4;0@" +
                    "la destrucción de cualquier sistema ocasionará la inestabilidad del vuelo.;4;0@" +
                    "puedes pilotar el helicóptero con cursores o con teclas numéricas.;0;0@" +
                    "aceleración - arriba ó 2, moderación - abajo ó 8, girar  derecha/izquierda ó 4/6 regate a la izquierda - 1, regate a la derecha - 3.;0;0@" + // acc
                    "lanzar cohete - fire ó 5, recuerda que tienes número limitado de cohetes.;0;0@" + // gun
                    "antes de cada misión recibirás información sobre las metas que deberás alcanzar para terminar la misión.;0;0@" + // missions
                    "en cualquier momento podrás abrir el mapa de todo el terreno y planear el recorrido de vuelo.;0;0@" + // map
                    "trata de planear bien cada misión y seleccionar el mejor camino hacia la meta. es posible que evites tiroteo innecesario.;0;0@" + // map
                    "pausar - #.;0;0@" + // pause
                    "entrada en el menú de la misión - tecla de selección derecha.;0;0@" + // menu
                    "]suerte joven piloto!;0;0@" + // luck
                    "";

            // controls
            CONTROLS_TEXT = "control:" +
                    "\n" +
                    "arriba (2) - aceleración" +
                    "\n" +
                    "abajo (8) - moderar" +
                    "\n" +
                    "derecha (6) - girar a la derecha" +
                    "\n" +
                    "a la izquierda (4) - girar a la izquierda" +
                    "\n" +
                    "fire (5) - disparar" +
                    "\n" +
                    "(1) - regate hacia izuiqerda" +
                    "\n" +
                    "(3) - regate hacia derecha";

            // Its last paragraph names four levels whose words differ from this branch's
            // DIFFICULTY_STRINGS (bajo, medio, alto, experto). The two are separate texts, and
            // changing one does not change the other.
            INS_MISSION_TEXT = "antes de cada misión recibirás información sobre la tarea que deberás realizar. tendrás tiempo limitado, por lo tanto ]date prisa!" +
                    "\n" +
                    "\n" +
                    "cada misión debe planearse cuidadosamente. podrás llegar a las metas pasando por diferentes recorridos, a veces incluso omitiendo patrullas de enemigos. descubre con la vista atajos que te podrían ahorrar mucho tiempo." +
                    "\n" +
                    "\n" +
                    "después de la misión aparecerá su resumen y la cantidad de puntos que acabas de conseguir." +
                    "\n" +
                    "\n" +
                    "durante la campa*a tendrás que realizar misiones consecutivas. después de cada misión podrás guardar el estado del juego para continuar después. los puntos por la campa*a son suma de puntos por respectivas misiones." +
                    "\n" +
                    "\n" +
                    "en el juego hay cuatro niveles de dificultad: fácil, intermedio, difícil y experto. del nivel depende la cantidad de cohetes y el tiempo para realizar la misión.";


            // Each title keeps the same three numbers it has in every language. A change to a
            // mission's numbers must therefore be made in all six MISSION_TEXT assignments to keep
            // the languages in step.
            MISSION_TEXT =
                    "19#" +
                    "'recluta'#0#900#10#" +
                    "'buques'#2#200#10#" +
                    "'transporte de arma'#2#0#30#" +
                    "'campo de minas'#0#200#10#" +
                    "'reconocimiento del sector b-12'#3#150#10#" +
                    "'exterminio'#1#0#40#" +
                    "'emboscada'#1#0#40#" +
                    "'llamada'#0#150#10#" +
                    "'cazando helicópteros'#4#200#10#" +
                    "'búsqueda de la base'#0#300#10#" +
                    "'evacuación'#0#0#50#" +
                    "'rescate'#0#500#10#" +
                    "'s.o.s. falso'#0#500#10#" +
                    "'estación emisora'#0#500#10#" +
                    "'base de datos'#0#500#10#" +
                    "'fábrica de vehículos'#2#500#10#" +
                    "'puerto'#2#500#10#" +
                    "'sector d-10'#0#500#10#" +
                    "'buque de comando'#2#500#10#";
        }
        

    }

}
