/*
 * Copies string resource ids from the R class of this same package into public static int fields,
 * since R is named with no import and so must resolve here. The field names are mostly place
 * names, usually each followed by a partner ending in _hint, with a few general entries such as
 * search, select_country, invalid_number and unknown mixed in. Each field is set once, when the
 * class is initialized on first use, and later reads return that stored int. None is final, so any
 * code can reassign one, and the class does nothing to guard or coordinate such writes; there are
 * no methods and no call order to keep.
 */
package app.countries;

/**
 * Final, so it cannot be subclassed, but with no constructor written Java supplies a public
 * no-argument one; an instance would hold nothing, as every field is static. Because the fields
 * are not final, none is a constant expression: none can be a switch case label, and each use is a
 * real field read rather than a value fixed when callers compile. Each initializer names an
 * R.string member, so deleting or renaming that resource without changing its line here stops this
 * class from compiling.
 */
public final class CountryStringIds {

    /**
     * Each field takes the R.string member of exactly its own name, and the fields are kept in
     * ASCII order of those names, where the underscore (0x5F) sorts before every lowercase letter
     * (0x61 and up). A new entry goes at its sorted position and needs a string resource of the
     * same name to exist. Most names come in pairs, x then x_hint, but several break that pattern
     * further down.
     */
    public static int afghanistan = R.string.afghanistan;
    public static int afghanistan_hint = R.string.afghanistan_hint;
    public static int aland_islands = R.string.aland_islands;
    public static int aland_islands_hint = R.string.aland_islands_hint;
    public static int albania = R.string.albania;
    public static int albania_hint = R.string.albania_hint;
    public static int algeria = R.string.algeria;
    public static int algeria_hint = R.string.algeria_hint;
    public static int american_samoa = R.string.american_samoa;
    public static int american_samoa_hint = R.string.american_samoa_hint;
    /**
     * andora and andorra are two separate fields read from two separate R.string members; they
     * sort by their sixth letter, a before r. Only andorra has a _hint partner, so code walking
     * name and hint pairs meets andora as a lone entry.
     */
    public static int andora = R.string.andora;
    public static int andorra = R.string.andorra;
    public static int andorra_hint = R.string.andorra_hint;
    public static int angola = R.string.angola;
    public static int angola_hint = R.string.angola_hint;
    public static int anguilla = R.string.anguilla;
    public static int anguilla_hint = R.string.anguilla_hint;
    public static int antarctica = R.string.antarctica;
    public static int antarctica_hint = R.string.antarctica_hint;
    public static int antigua_and_barbuda = R.string.antigua_and_barbuda;
    public static int antigua_and_barbuda_hint = R.string.antigua_and_barbuda_hint;
    public static int argentina = R.string.argentina;
    public static int argentina_hint = R.string.argentina_hint;
    public static int armenia = R.string.armenia;
    public static int armenia_hint = R.string.armenia_hint;
    public static int aruba = R.string.aruba;
    public static int aruba_hint = R.string.aruba_hint;
    /**
     * australia precedes austria because, after the shared austr, the letter a comes before i.
     */
    public static int australia = R.string.australia;
    public static int australia_hint = R.string.australia_hint;
    public static int austria = R.string.austria;
    public static int austria_hint = R.string.austria_hint;
    public static int azerbaijan = R.string.azerbaijan;
    public static int azerbaijan_hint = R.string.azerbaijan_hint;
    public static int bahamas = R.string.bahamas;
    public static int bahamas_hint = R.string.bahamas_hint;
    public static int bahrain = R.string.bahrain;
    public static int bahrain_hint = R.string.bahrain_hint;
    public static int bangladesh = R.string.bangladesh;
    public static int bangladesh_hint = R.string.bangladesh_hint;
    public static int barbados = R.string.barbados;
    public static int barbados_hint = R.string.barbados_hint;
    public static int belarus = R.string.belarus;
    public static int belarus_hint = R.string.belarus_hint;
    public static int belgium = R.string.belgium;
    public static int belgium_hint = R.string.belgium_hint;
    public static int belize = R.string.belize;
    public static int belize_hint = R.string.belize_hint;
    public static int benin = R.string.benin;
    public static int benin_hint = R.string.benin_hint;
    public static int bermuda = R.string.bermuda;
    public static int bermuda_hint = R.string.bermuda_hint;
    public static int bhutan = R.string.bhutan;
    public static int bhutan_hint = R.string.bhutan_hint;
    public static int bolivia = R.string.bolivia;
    public static int bolivia_hint = R.string.bolivia_hint;
    public static int bosnia = R.string.bosnia;
    public static int bosnia_hint = R.string.bosnia_hint;
    public static int botswana = R.string.botswana;
    public static int botswana_hint = R.string.botswana_hint;
    public static int brazil = R.string.brazil;
    public static int brazil_hint = R.string.brazil_hint;
    /**
     * british_indian_ocean has no field named british_indian_ocean_hint, so building a hint name
     * by appending _hint to it finds nothing in this class.
     */
    public static int british_indian_ocean = R.string.british_indian_ocean;
    public static int brunei_darussalam = R.string.brunei_darussalam;
    public static int brunei_darussalam_hint = R.string.brunei_darussalam_hint;
    public static int bulgaria = R.string.bulgaria;
    public static int bulgaria_hint = R.string.bulgaria_hint;
    public static int burkina_faso = R.string.burkina_faso;
    public static int burkina_faso_hint = R.string.burkina_faso_hint;
    public static int burundi = R.string.burundi;
    public static int burundi_hint = R.string.burundi_hint;
    public static int cambodia = R.string.cambodia;
    public static int cambodia_hint = R.string.cambodia_hint;
    public static int cameroon = R.string.cameroon;
    public static int cameroon_hint = R.string.cameroon_hint;
    public static int canada = R.string.canada;
    public static int canada_hint = R.string.canada_hint;
    public static int cape_verde = R.string.cape_verde;
    public static int cape_verde_hint = R.string.cape_verde_hint;
    public static int cayman_islands = R.string.cayman_islands;
    public static int cayman_islands_hint = R.string.cayman_islands_hint;
    public static int central_african = R.string.central_african;
    public static int central_african_hint = R.string.central_african_hint;
    public static int chad = R.string.chad;
    public static int chad_hint = R.string.chad_hint;
    public static int chile = R.string.chile;
    public static int chile_hint = R.string.chile_hint;
    /**
     * chile, china and christmas_island order by their fourth and third letters: chil before chin,
     * and chi before chr.
     */
    public static int china = R.string.china;
    public static int china_hint = R.string.china_hint;
    public static int christmas_island = R.string.christmas_island;
    public static int christmas_island_hint = R.string.christmas_island_hint;
    public static int cocos = R.string.cocos;
    public static int cocos_hint = R.string.cocos_hint;
    public static int colombia = R.string.colombia;
    public static int colombia_hint = R.string.colombia_hint;
    public static int comoros = R.string.comoros;
    public static int comoros_hint = R.string.comoros_hint;
    /**
     * Order traced: congo, congo_democratic, congo_democratic_hint, congo_hint. congo_democratic
     * and congo_hint share congo_, then d (0x64) comes before h (0x68), so the whole
     * congo_democratic pair lands inside the congo pair.
     */
    public static int congo = R.string.congo;
    public static int congo_democratic = R.string.congo_democratic;
    public static int congo_democratic_hint = R.string.congo_democratic_hint;
    public static int congo_hint = R.string.congo_hint;
    public static int cook_islands = R.string.cook_islands;
    public static int cook_islands_hint = R.string.cook_islands_hint;
    public static int costa_rica = R.string.costa_rica;
    public static int costa_rica_hint = R.string.costa_rica_hint;
    /**
     * cote_dlvoire follows costa_rica_hint since, after co, s (0x73) comes before t (0x74).
     */
    public static int cote_dlvoire = R.string.cote_dlvoire;
    public static int cote_dlvoire_hint = R.string.cote_dlvoire_hint;
    public static int croatia = R.string.croatia;
    public static int croatia_hint = R.string.croatia_hint;
    public static int cuba = R.string.cuba;
    public static int cuba_hint = R.string.cuba_hint;
    public static int curacao = R.string.curacao;
    public static int curacao_hint = R.string.curacao_hint;
    public static int cyprus = R.string.cyprus;
    public static int cyprus_hint = R.string.cyprus_hint;
    public static int czech_republic = R.string.czech_republic;
    public static int czech_republic_hint = R.string.czech_republic_hint;
    public static int denmark = R.string.denmark;
    public static int denmark_hint = R.string.denmark_hint;
    public static int djibouti = R.string.djibouti;
    public static int djibouti_hint = R.string.djibouti_hint;
    public static int dominica = R.string.dominica;
    public static int dominica_hint = R.string.dominica_hint;
    /**
     * dominica and dominica_hint come before dominician_republic: after the shared dominic, a
     * precedes i.
     */
    public static int dominician_republic = R.string.dominician_republic;
    public static int dominician_republic_hint = R.string.dominician_republic_hint;
    public static int ecuador = R.string.ecuador;
    public static int ecuador_hint = R.string.ecuador_hint;
    public static int egypt = R.string.egypt;
    public static int egypt_hint = R.string.egypt_hint;
    public static int el_salvador = R.string.el_salvador;
    public static int el_salvador_hint = R.string.el_salvador_hint;
    public static int equatorial_guinea = R.string.equatorial_guinea;
    public static int equatorial_guinea_hint = R.string.equatorial_guinea_hint;
    public static int eritrea = R.string.eritrea;
    public static int eritrea_hint = R.string.eritrea_hint;
    public static int estonia = R.string.estonia;
    public static int estonia_hint = R.string.estonia_hint;
    public static int ethiopia = R.string.ethiopia;
    public static int ethiopia_hint = R.string.ethiopia_hint;
    public static int falkland_islands = R.string.falkland_islands;
    public static int falkland_islands_hint = R.string.falkland_islands_hint;
    public static int faroe_islands = R.string.faroe_islands;
    public static int faroe_islands_hint = R.string.faroe_islands_hint;
    public static int fiji = R.string.fiji;
    public static int fiji_hint = R.string.fiji_hint;
    public static int finland = R.string.finland;
    public static int finland_hint = R.string.finland_hint;
    public static int france = R.string.france;
    public static int france_hint = R.string.france_hint;
    public static int french_guyana = R.string.french_guyana;
    public static int french_guyana_hint = R.string.french_guyana_hint;
    public static int french_polynesia = R.string.french_polynesia;
    public static int french_polynesia_hint = R.string.french_polynesia_hint;
    public static int gabon = R.string.gabon;
    public static int gabon_hint = R.string.gabon_hint;
    public static int gambia = R.string.gambia;
    public static int gambia_hint = R.string.gambia_hint;
    public static int georgia = R.string.georgia;
    public static int georgia_hint = R.string.georgia_hint;
    public static int germany = R.string.germany;
    public static int germany_hint = R.string.germany_hint;
    public static int ghana = R.string.ghana;
    public static int ghana_hint = R.string.ghana_hint;
    /**
     * gibraltar has no hint field of its own name; any code that expects every place to have a
     * partner must allow for it and the other lone entries below.
     */
    public static int gibraltar = R.string.gibraltar;
    public static int greece = R.string.greece;
    public static int greece_hint = R.string.greece_hint;
    public static int greenland = R.string.greenland;
    public static int greenland_hint = R.string.greenland_hint;
    public static int grenada = R.string.grenada;
    public static int grenada_hint = R.string.grenada_hint;
    public static int guadeloupe = R.string.guadeloupe;
    public static int guadeloupe_hint = R.string.guadeloupe_hint;
    public static int guam = R.string.guam;
    public static int guam_hint = R.string.guam_hint;
    public static int guatemala = R.string.guatemala;
    public static int guatemala_hint = R.string.guatemala_hint;
    public static int guernsey = R.string.guernsey;
    public static int guernsey_hint = R.string.guernsey_hint;
    /**
     * guinea_bissau and its hint fall between guinea and guinea_hint, because after guinea_ the
     * next letters are b (0x62) and h (0x68).
     */
    public static int guinea = R.string.guinea;
    public static int guinea_bissau = R.string.guinea_bissau;
    public static int guinea_bissau_hint = R.string.guinea_bissau_hint;
    public static int guinea_hint = R.string.guinea_hint;
    public static int guyana = R.string.guyana;
    public static int guyana_hint = R.string.guyana_hint;
    public static int haiti = R.string.haiti;
    public static int haiti_hint = R.string.haiti_hint;
    /**
     * holy_see has no holy_see_hint field; it sorts before honduras since l precedes n after ho.
     */
    public static int holy_see = R.string.holy_see;
    public static int honduras = R.string.honduras;
    public static int honduras_hint = R.string.honduras_hint;
    public static int hong_kong = R.string.hong_kong;
    public static int hong_kong_hint = R.string.hong_kong_hint;
    public static int hungary = R.string.hungary;
    public static int hungary_hint = R.string.hungary_hint;
    /**
     * iceland has no iceland_hint field, so it is followed directly by india.
     */
    public static int iceland = R.string.iceland;
    public static int india = R.string.india;
    public static int india_hint = R.string.india_hint;
    public static int indonesia = R.string.indonesia;
    public static int indonesia_hint = R.string.indonesia_hint;
    /**
     * invalid_number is not a place. The general entries invalid_number, search, search_text,
     * select_country and unknown sit among the places only because of the name ordering, so
     * position cannot tell them apart, and a list of places built from this class must leave them
     * out by name.
     */
    public static int invalid_number = R.string.invalid_number;
    public static int iran = R.string.iran;
    public static int iran_hint = R.string.iran_hint;
    public static int iraq = R.string.iraq;
    public static int iraq_hint = R.string.iraq_hint;
    public static int ireland = R.string.ireland;
    public static int ireland_hint = R.string.ireland_hint;
    /**
     * isle_of_man has no hint field of its own name.
     */
    public static int isle_of_man = R.string.isle_of_man;
    /**
     * israil follows isle_of_man because after is the letters l (0x6C) and r (0x72) decide.
     */
    public static int israil = R.string.israil;
    public static int israil_hint = R.string.israil_hint;
    public static int italia = R.string.italia;
    public static int italia_hint = R.string.italia_hint;
    public static int jamaica = R.string.jamaica;
    public static int jamaica_hint = R.string.jamaica_hint;
    public static int japan = R.string.japan;
    public static int japan_hint = R.string.japan_hint;
    public static int jersey = R.string.jersey;
    public static int jersey_hint = R.string.jersey_hint;
    public static int jordan = R.string.jordan;
    public static int jordan_hint = R.string.jordan_hint;
    public static int kazakhstan = R.string.kazakhstan;
    public static int kazakhstan_hint = R.string.kazakhstan_hint;
    public static int kenya = R.string.kenya;
    public static int kenya_hint = R.string.kenya_hint;
    /**
     * kiribati has no kiribati_hint field; kosovo follows it since i precedes o after k.
     */
    public static int kiribati = R.string.kiribati;
    public static int kosovo = R.string.kosovo;
    public static int kosovo_hint = R.string.kosovo_hint;
    public static int kuwait = R.string.kuwait;
    public static int kuwait_hint = R.string.kuwait_hint;
    public static int kyrgyzstan = R.string.kyrgyzstan;
    public static int kyrgyzstan_hint = R.string.kyrgyzstan_hint;
    public static int laos = R.string.laos;
    public static int laos_hint = R.string.laos_hint;
    public static int latvia = R.string.latvia;
    public static int latvia_hint = R.string.latvia_hint;
    public static int lebanon = R.string.lebanon;
    public static int lebanon_hint = R.string.lebanon_hint;
    public static int lesotho = R.string.lesotho;
    public static int lesotho_hint = R.string.lesotho_hint;
    public static int liberia = R.string.liberia;
    public static int liberia_hint = R.string.liberia_hint;
    public static int libya = R.string.libya;
    public static int libya_hint = R.string.libya_hint;
    /**
     * liechtenstein has no hint field, so lithuania follows it directly.
     */
    public static int liechtenstein = R.string.liechtenstein;
    public static int lithuania = R.string.lithuania;
    public static int lithuania_hint = R.string.lithuania_hint;
    public static int luxembourg = R.string.luxembourg;
    public static int luxembourg_hint = R.string.luxembourg_hint;
    public static int macau = R.string.macau;
    public static int macau_hint = R.string.macau_hint;
    public static int madagascar = R.string.madagascar;
    public static int madagascar_hint = R.string.madagascar_hint;
    public static int malawi = R.string.malawi;
    public static int malawi_hint = R.string.malawi_hint;
    public static int malaysia = R.string.malaysia;
    public static int malaysia_hint = R.string.malaysia_hint;
    public static int maldives = R.string.maldives;
    public static int maldives_hint = R.string.maldives_hint;
    public static int mali = R.string.mali;
    public static int mali_hint = R.string.mali_hint;
    public static int malta = R.string.malta;
    public static int malta_hint = R.string.malta_hint;
    /**
     * marocco, marshall_islands and martinique order by their fourth letters o, s and t.
     */
    public static int marocco = R.string.marocco;
    public static int marocco_hint = R.string.marocco_hint;
    public static int marshall_islands = R.string.marshall_islands;
    public static int marshall_islands_hint = R.string.marshall_islands_hint;
    public static int martinique = R.string.martinique;
    public static int martinique_hint = R.string.martinique_hint;
    public static int mauriatana = R.string.mauriatana;
    public static int mauriatana_hint = R.string.mauriatana_hint;
    public static int mauritius = R.string.mauritius;
    public static int mauritius_hint = R.string.mauritius_hint;
    public static int mayotte = R.string.mayotte;
    public static int mayotte_hint = R.string.mayotte_hint;
    public static int mexico = R.string.mexico;
    public static int mexico_hint = R.string.mexico_hint;
    public static int micro = R.string.micro;
    public static int micro_hint = R.string.micro_hint;
    public static int moldova = R.string.moldova;
    public static int moldova_hint = R.string.moldova_hint;
    public static int monaco = R.string.monaco;
    public static int monaco_hint = R.string.monaco_hint;
    public static int mongolia = R.string.mongolia;
    public static int mongolia_hint = R.string.mongolia_hint;
    public static int montenegro = R.string.montenegro;
    public static int montenegro_hint = R.string.montenegro_hint;
    public static int montserrat = R.string.montserrat;
    public static int montserrat_hint = R.string.montserrat_hint;
    public static int mozambique = R.string.mozambique;
    public static int mozambique_hint = R.string.mozambique_hint;
    public static int myanmar = R.string.myanmar;
    public static int myanmar_hint = R.string.myanmar_hint;
    public static int namibia = R.string.namibia;
    public static int namibia_hint = R.string.namibia_hint;
    public static int nauru = R.string.nauru;
    public static int nauru_hint = R.string.nauru_hint;
    public static int nepal = R.string.nepal;
    public static int nepal_hint = R.string.nepal_hint;
    public static int netherlands = R.string.netherlands;
    public static int netherlands_hint = R.string.netherlands_hint;
    public static int new_caledonia = R.string.new_caledonia;
    public static int new_caledonia_hint = R.string.new_caledonia_hint;
    public static int new_zealand = R.string.new_zealand;
    public static int new_zealand_hint = R.string.new_zealand_hint;
    /**
     * nicaragua has no nicaragua_hint field.
     */
    public static int nicaragua = R.string.nicaragua;
    /**
     * niger, niger_hint, nigeria, nigeria_hint: the underscore in niger_hint (0x5F) sorts before
     * the a of nigeria (0x61), so the shorter name keeps its pair together ahead of the longer
     * one.
     */
    public static int niger = R.string.niger;
    public static int niger_hint = R.string.niger_hint;
    public static int nigeria = R.string.nigeria;
    public static int nigeria_hint = R.string.nigeria_hint;
    public static int niue = R.string.niue;
    public static int niue_hint = R.string.niue_hint;
    public static int norfolk = R.string.norfolk;
    public static int norfolk_hint = R.string.norfolk_hint;
    public static int north_korea = R.string.north_korea;
    public static int north_korea_hint = R.string.north_korea_hint;
    /**
     * north_korea and north_macedonia precede northern_mariana because the underscore after north
     * sorts before the e of northern.
     */
    public static int north_macedonia = R.string.north_macedonia;
    public static int north_macedonia_hint = R.string.north_macedonia_hint;
    public static int northern_mariana = R.string.northern_mariana;
    public static int northern_mariana_hint = R.string.northern_mariana_hint;
    public static int norway = R.string.norway;
    public static int norway_hint = R.string.norway_hint;
    public static int oman = R.string.oman;
    public static int oman_hint = R.string.oman_hint;
    public static int pakistan = R.string.pakistan;
    public static int pakistan_hint = R.string.pakistan_hint;
    public static int palau = R.string.palau;
    public static int palau_hint = R.string.palau_hint;
    public static int panama = R.string.panama;
    public static int panama_hint = R.string.panama_hint;
    public static int papua_new_guinea = R.string.papua_new_guinea;
    public static int papua_new_guinea_hint = R.string.papua_new_guinea_hint;
    public static int paraguay = R.string.paraguay;
    public static int paraguay_hint = R.string.paraguay_hint;
    public static int peru = R.string.peru;
    public static int peru_hint = R.string.peru_hint;
    public static int philippines = R.string.philippines;
    /**
     * philippines and philippinies_hint have different stems, so appending _hint to philippines
     * gives a name with no field here; any code that joins the two has to link them itself.
     */
    public static int philippinies_hint = R.string.philippinies_hint;
    /**
     * pitcairn has no pitcairn_hint field.
     */
    public static int pitcairn = R.string.pitcairn;
    public static int poland = R.string.poland;
    public static int poland_hint = R.string.poland_hint;
    public static int portugal = R.string.portugal;
    public static int portugal_hint = R.string.portugal_hint;
    public static int puerto_rico = R.string.puerto_rico;
    public static int puerto_rico_hint = R.string.puerto_rico_hint;
    public static int qatar = R.string.qatar;
    public static int qatar_hint = R.string.qatar_hint;
    public static int reunion = R.string.reunion;
    public static int reunion_hint = R.string.reunion_hint;
    public static int romania = R.string.romania;
    public static int romania_hint = R.string.romania_hint;
    public static int russia = R.string.russia;
    public static int russia_hint = R.string.russia_hint;
    public static int rwanda = R.string.rwanda;
    public static int rwanda_hint = R.string.rwanda_hint;
    /**
     * The saint_ entries share that six-character prefix and are ordered by the letter after it:
     * b, h, k, l, m, p, v.
     */
    public static int saint_barhelemy = R.string.saint_barhelemy;
    public static int saint_barhelemy_hint = R.string.saint_barhelemy_hint;
    public static int saint_helena = R.string.saint_helena;
    public static int saint_helena_hint = R.string.saint_helena_hint;
    public static int saint_kitts = R.string.saint_kitts;
    public static int saint_kitts_hint = R.string.saint_kitts_hint;
    public static int saint_lucia = R.string.saint_lucia;
    public static int saint_lucia_hint = R.string.saint_lucia_hint;
    public static int saint_martin = R.string.saint_martin;
    public static int saint_martin_hint = R.string.saint_martin_hint;
    public static int saint_pierre = R.string.saint_pierre;
    public static int saint_pierre_hint = R.string.saint_pierre_hint;
    public static int saint_vincent = R.string.saint_vincent;
    public static int saint_vincent_hint = R.string.saint_vincent_hint;
    public static int samoa = R.string.samoa;
    public static int samoa_hint = R.string.samoa_hint;
    public static int san_marino = R.string.san_marino;
    public static int san_marino_hint = R.string.san_marino_hint;
    public static int sao_tome = R.string.sao_tome;
    public static int sao_tome_hint = R.string.sao_tome_hint;
    public static int saudi_arabia = R.string.saudi_arabia;
    public static int saudi_arabia_hint = R.string.saudi_arabia_hint;
    /**
     * search, search_text and select_country are general entries placed between saudi_arabia_hint
     * and senegal; search precedes search_text as its prefix, and sea precedes sel.
     */
    public static int search = R.string.search;
    public static int search_text = R.string.search_text;
    public static int select_country = R.string.select_country;
    public static int senegal = R.string.senegal;
    public static int senegal_hint = R.string.senegal_hint;
    public static int serbia = R.string.serbia;
    public static int serbia_hint = R.string.serbia_hint;
    public static int seychelles = R.string.seychelles;
    public static int seychelles_hint = R.string.seychelles_hint;
    public static int sierra_leone = R.string.sierra_leone;
    public static int sierra_leone_hint = R.string.sierra_leone_hint;
    public static int singapore = R.string.singapore;
    public static int singapore_hint = R.string.singapore_hint;
    public static int sint_maarten = R.string.sint_maarten;
    public static int sint_maarten_hint = R.string.sint_maarten_hint;
    public static int siri_lanka = R.string.siri_lanka;
    public static int siri_lanka_hint = R.string.siri_lanka_hint;
    public static int slovakia = R.string.slovakia;
    public static int slovakia_hint = R.string.slovakia_hint;
    public static int slovenia = R.string.slovenia;
    public static int slovenia_hint = R.string.slovenia_hint;
    public static int solomon_islands = R.string.solomon_islands;
    public static int solomon_islands_hint = R.string.solomon_islands_hint;
    /**
     * somali_hint comes before somalia because after somali the underscore (0x5F) precedes a
     * (0x61). Its stem is somali, not somalia, so appending _hint to somalia does not reach it.
     */
    public static int somali_hint = R.string.somali_hint;
    public static int somalia = R.string.somalia;
    public static int south_africa = R.string.south_africa;
    public static int south_africa_hint = R.string.south_africa_hint;
    public static int south_korea = R.string.south_korea;
    public static int south_korea_hint = R.string.south_korea_hint;
    public static int south_sudan = R.string.south_sudan;
    public static int south_sudan_hint = R.string.south_sudan_hint;
    public static int spain = R.string.spain;
    public static int spain_hint = R.string.spain_hint;
    public static int state_of_palestine = R.string.state_of_palestine;
    public static int state_of_palestine_hint = R.string.state_of_palestine_hint;
    public static int sudan = R.string.sudan;
    public static int sudan_hint = R.string.sudan_hint;
    public static int suriname = R.string.suriname;
    public static int suriname_hint = R.string.suriname_hint;
    public static int swaziland = R.string.swaziland;
    public static int swaziland_hint = R.string.swaziland_hint;
    public static int sweden = R.string.sweden;
    public static int sweden_hint = R.string.sweden_hint;
    public static int switzerland = R.string.switzerland;
    public static int switzerland_hint = R.string.switzerland_hint;
    public static int syrian = R.string.syrian;
    public static int syrian_hint = R.string.syrian_hint;
    /**
     * taijikistan_hint, taiwan and tajikistan sort by their third letter, i (0x69) before j
     * (0x6A). tajikistan has no field named tajikistan_hint, so a name-built lookup from it finds
     * nothing.
     */
    public static int taijikistan_hint = R.string.taijikistan_hint;
    public static int taiwan = R.string.taiwan;
    public static int taiwan_hint = R.string.taiwan_hint;
    public static int tajikistan = R.string.tajikistan;
    /**
     * tanzania has no tanzania_hint; tazmania_hint, with a different stem, follows it since n
     * (0x6E) comes before z (0x7A) after ta.
     */
    public static int tanzania = R.string.tanzania;
    public static int tazmania_hint = R.string.tazmania_hint;
    public static int thailand = R.string.thailand;
    public static int thailand_hint = R.string.thailand_hint;
    public static int timor_leste = R.string.timor_leste;
    public static int timor_leste_hint = R.string.timor_leste_hint;
    public static int togo = R.string.togo;
    public static int togo_hint = R.string.togo_hint;
    public static int tokelau = R.string.tokelau;
    public static int tokelau_hint = R.string.tokelau_hint;
    public static int tonga = R.string.tonga;
    public static int tonga_hint = R.string.tonga_hint;
    public static int trinidad_and_tobago = R.string.trinidad_and_tobago;
    public static int trinidad_and_tobago_hint = R.string.trinidad_and_tobago_hint;
    public static int tunisia = R.string.tunisia;
    public static int tunisia_hint = R.string.tunisia_hint;
    public static int turkey = R.string.turkey;
    public static int turkey_hint = R.string.turkey_hint;
    public static int turkmenistan = R.string.turkmenistan;
    public static int turkmenistan_hint = R.string.turkmenistan_hint;
    public static int turks_and_caicos = R.string.turks_and_caicos;
    public static int turks_and_caicos_hint = R.string.turks_and_caicos_hint;
    public static int tuvalu = R.string.tuvalu;
    public static int tuvalu_hint = R.string.tuvalu_hint;
    public static int uganda = R.string.uganda;
    public static int uganda_hint = R.string.uganda_hint;
    /**
     * ukraina_hint precedes ukraine because ukrain is shared and a comes before e. The stems
     * differ, so appending _hint to ukraine names no field here.
     */
    public static int ukraina_hint = R.string.ukraina_hint;
    public static int ukraine = R.string.ukraine;
    public static int united_arab_emirates = R.string.united_arab_emirates;
    public static int united_arab_emirates_hint = R.string.united_arab_emirates_hint;
    public static int united_kingdom = R.string.united_kingdom;
    public static int united_kingdom_hint = R.string.united_kingdom_hint;
    public static int united_states_america = R.string.united_states_america;
    public static int united_states_america_hint = R.string.united_states_america_hint;
    /**
     * unknown is another general entry rather than a place; it follows united_states_america_hint
     * because uni sorts before unk.
     */
    public static int unknown = R.string.unknown;
    public static int uruguay = R.string.uruguay;
    public static int uruguay_hint = R.string.uruguay_hint;
    public static int uzbekistan = R.string.uzbekistan;
    public static int uzbekistan_hint = R.string.uzbekistan_hint;
    public static int vanuatu = R.string.vanuatu;
    public static int vanuatu_hint = R.string.vanuatu_hint;
    public static int venezuela = R.string.venezuela;
    public static int venezuela_hint = R.string.venezuela_hint;
    public static int vietnam = R.string.vietnam;
    public static int vietnam_hint = R.string.vietnam_hint;
    /**
     * virgin_island_us precedes virgin_islands because the underscore after virgin_island sorts
     * before s. It has no hint field of its own name, while virgin_islands does.
     */
    public static int virgin_island_us = R.string.virgin_island_us;
    public static int virgin_islands = R.string.virgin_islands;
    public static int virgin_islands_hint = R.string.virgin_islands_hint;
    /**
     * walli_and_fatuna_hint and wallis_and_futuna have different stems; the underscore after walli
     * sorts before s, so the hint line comes first, and wallis_and_futuna has no field named
     * wallis_and_futuna_hint.
     */
    public static int walli_and_fatuna_hint = R.string.walli_and_fatuna_hint;
    public static int wallis_and_futuna = R.string.wallis_and_futuna;
    public static int yemen = R.string.yemen;
    public static int yemen_hint = R.string.yemen_hint;
    public static int zambia = R.string.zambia;
    public static int zambia_hint = R.string.zambia_hint;
    /**
     * zimbabwe and its hint end the sequence; a new name starting with z goes among the last lines
     * by comparing its following letters.
     */
    public static int zimbabwe = R.string.zimbabwe;
    public static int zimbabwe_hint = R.string.zimbabwe_hint;
}
