/*
 * Gives each name an Android drawable resource id by copying the R.drawable value into a public
 * static int field of one final class that has no methods. Java runs these assignments in
 * declaration order when the class is first initialized, which happens on the first read of any of
 * its fields. From then on each field holds its id unless some code assigns it a new one. The
 * fields are not final, so they are not compile-time constants: every read fetches the current
 * value at run time instead of being folded into the reading class.
 */
package app.countries;

/**
 * Drawable resource ids of the country flags, one field per country code.
 */
public final class FlagIds
{

    /**
     * Each of the 265 fields, from ac here to zw at the end, takes its value from the R.drawable
     * entry of the same name. A field can exist only if a drawable with that exact name exists, so
     * renaming or deleting the drawable makes this reference fail to compile. Adding an entry
     * means adding both the drawable resource and a matching field here.
     */
    public static int ac = R.drawable.ac;
    /**
     * Fields are kept in alphabetical order of name, and a longer name sits right after its
     * shorter prefix. This lets a reader find a name quickly or spot a duplicate, though Java
     * would reject a duplicate field name at compile time anyway.
     */
    public static int ad = R.drawable.ad;
    public static int ae = R.drawable.ae;
    public static int af = R.drawable.af;
    public static int ag = R.drawable.ag;
    public static int ai = R.drawable.ai;
    public static int al = R.drawable.al;
    public static int am = R.drawable.am;
    public static int ao = R.drawable.ao;
    public static int aq = R.drawable.aq;
    public static int ar = R.drawable.ar;
    public static int as = R.drawable.as;
    public static int at = R.drawable.at;
    public static int au = R.drawable.au;
    public static int aw = R.drawable.aw;
    public static int ax = R.drawable.ax;
    public static int az = R.drawable.az;
    public static int ba = R.drawable.ba;
    public static int bb = R.drawable.bb;
    public static int bd = R.drawable.bd;
    public static int be = R.drawable.be;
    public static int bf = R.drawable.bf;
    public static int bg = R.drawable.bg;
    public static int bh = R.drawable.bh;
    public static int bi = R.drawable.bi;
    public static int bj = R.drawable.bj;
    public static int bl = R.drawable.bl;
    public static int bm = R.drawable.bm;
    public static int bn = R.drawable.bn;
    public static int bo = R.drawable.bo;
    public static int bq = R.drawable.bq;
    public static int br = R.drawable.br;
    public static int bs = R.drawable.bs;
    public static int bt = R.drawable.bt;
    public static int bv = R.drawable.bv;
    public static int bw = R.drawable.bw;
    public static int by = R.drawable.by;
    public static int bz = R.drawable.bz;
    /**
     * The values are plain ints because Android identifies resources by integer id. A caller
     * passes one to a resource API, such as setImageResource or getDrawable, to get the image
     * itself.
     */
    public static int ca = R.drawable.ca;
    public static int cc = R.drawable.cc;
    public static int cd = R.drawable.cd;
    public static int cf = R.drawable.cf;
    public static int cg = R.drawable.cg;
    public static int ch = R.drawable.ch;
    public static int ci = R.drawable.ci;
    public static int ck = R.drawable.ck;
    public static int cl = R.drawable.cl;
    public static int cm = R.drawable.cm;
    public static int cn = R.drawable.cn;
    public static int co = R.drawable.co;
    public static int cp = R.drawable.cp;
    public static int cr = R.drawable.cr;
    public static int cu = R.drawable.cu;
    public static int cv = R.drawable.cv;
    public static int cw = R.drawable.cw;
    public static int cx = R.drawable.cx;
    public static int cy = R.drawable.cy;
    public static int cz = R.drawable.cz;
    public static int de = R.drawable.de;
    public static int dg = R.drawable.dg;
    public static int dj = R.drawable.dj;
    public static int dk = R.drawable.dk;
    public static int dm = R.drawable.dm;
    public static int dz = R.drawable.dz;
    public static int ea = R.drawable.ea;
    public static int ec = R.drawable.ec;
    public static int ee = R.drawable.ee;
    public static int eg = R.drawable.eg;
    public static int eh = R.drawable.eh;
    public static int er = R.drawable.er;
    public static int es = R.drawable.es;
    /**
     * esct and esga are longer than two letters but follow the same rule as every other field: the
     * Java field name equals the drawable name. They sit right after es, as alphabetical order
     * requires.
     */
    public static int esct = R.drawable.esct;
    public static int esga = R.drawable.esga;
    public static int et = R.drawable.et;
    public static int eu = R.drawable.eu;
    public static int fi = R.drawable.fi;
    public static int fj = R.drawable.fj;
    public static int fk = R.drawable.fk;
    public static int fm = R.drawable.fm;
    public static int fo = R.drawable.fo;
    public static int fr = R.drawable.fr;
    public static int ga = R.drawable.ga;
    public static int gb = R.drawable.gb;
    /**
     * The four gb-prefixed names that follow come right after gb, the same way the es-prefixed
     * ones follow es. Each copies the drawable of identical name.
     */
    public static int gbeng = R.drawable.gbeng;
    public static int gbnir = R.drawable.gbnir;
    public static int gbsct = R.drawable.gbsct;
    public static int gbwls = R.drawable.gbwls;
    public static int gd = R.drawable.gd;
    public static int ge = R.drawable.ge;
    public static int gf = R.drawable.gf;
    public static int gg = R.drawable.gg;
    public static int gh = R.drawable.gh;
    public static int gi = R.drawable.gi;
    public static int gl = R.drawable.gl;
    public static int gm = R.drawable.gm;
    public static int gn = R.drawable.gn;
    public static int gp = R.drawable.gp;
    public static int gq = R.drawable.gq;
    public static int gr = R.drawable.gr;
    public static int gs = R.drawable.gs;
    public static int gt = R.drawable.gt;
    public static int gu = R.drawable.gu;
    public static int gw = R.drawable.gw;
    public static int gy = R.drawable.gy;
    public static int hk = R.drawable.hk;
    public static int hm = R.drawable.hm;
    public static int hn = R.drawable.hn;
    public static int hr = R.drawable.hr;
    public static int ht = R.drawable.ht;
    public static int hu = R.drawable.hu;
    public static int ic = R.drawable.ic;
    /**
     * do is a reserved word in Java, so no field can carry that name. This field and the drawable
     * it reads are both named ic_do, and the field sits after ic because the underscore sorts
     * below the letter d.
     */
    public static int ic_do = R.drawable.ic_do;
    public static int id = R.drawable.id;
    public static int ie = R.drawable.ie;
    public static int il = R.drawable.il;
    public static int im = R.drawable.im;
    /**
     * in and is are not Java reserved words, so these fields can keep the plain resource name
     * unchanged, unlike ic_do. The same holds for no and to further down.
     */
    public static int in = R.drawable.in;
    public static int io = R.drawable.io;
    public static int iq = R.drawable.iq;
    public static int ir = R.drawable.ir;
    public static int is = R.drawable.is;
    public static int it = R.drawable.it;
    public static int je = R.drawable.je;
    public static int jm = R.drawable.jm;
    public static int jo = R.drawable.jo;
    public static int jp = R.drawable.jp;
    public static int ke = R.drawable.ke;
    public static int kg = R.drawable.kg;
    public static int kh = R.drawable.kh;
    public static int ki = R.drawable.ki;
    public static int km = R.drawable.km;
    public static int kn = R.drawable.kn;
    public static int kp = R.drawable.kp;
    public static int kr = R.drawable.kr;
    public static int kw = R.drawable.kw;
    public static int ky = R.drawable.ky;
    public static int kz = R.drawable.kz;
    public static int la = R.drawable.la;
    public static int lb = R.drawable.lb;
    public static int lc = R.drawable.lc;
    public static int li = R.drawable.li;
    public static int lk = R.drawable.lk;
    public static int lr = R.drawable.lr;
    public static int ls = R.drawable.ls;
    public static int lt = R.drawable.lt;
    public static int lu = R.drawable.lu;
    public static int lv = R.drawable.lv;
    public static int ly = R.drawable.ly;
    /**
     * Because these fields are public and not final, any code may assign a different id to one of
     * them. Every later read of that field then sees the new value, with no warning to code that
     * expected the original drawable.
     */
    public static int ma = R.drawable.ma;
    public static int mc = R.drawable.mc;
    public static int md = R.drawable.md;
    public static int me = R.drawable.me;
    public static int mf = R.drawable.mf;
    public static int mg = R.drawable.mg;
    public static int mh = R.drawable.mh;
    public static int mk = R.drawable.mk;
    public static int ml = R.drawable.ml;
    public static int mm = R.drawable.mm;
    public static int mn = R.drawable.mn;
    public static int mo = R.drawable.mo;
    public static int mp = R.drawable.mp;
    public static int mq = R.drawable.mq;
    public static int mr = R.drawable.mr;
    public static int ms = R.drawable.ms;
    public static int mt = R.drawable.mt;
    public static int mu = R.drawable.mu;
    public static int mv = R.drawable.mv;
    public static int mw = R.drawable.mw;
    public static int mx = R.drawable.mx;
    public static int my = R.drawable.my;
    public static int mz = R.drawable.mz;
    public static int na = R.drawable.na;
    public static int nc = R.drawable.nc;
    public static int ne = R.drawable.ne;
    public static int nf = R.drawable.nf;
    public static int ng = R.drawable.ng;
    public static int ni = R.drawable.ni;
    public static int nl = R.drawable.nl;
    public static int no = R.drawable.no;
    public static int np = R.drawable.np;
    public static int nr = R.drawable.nr;
    public static int nu = R.drawable.nu;
    public static int nz = R.drawable.nz;
    public static int om = R.drawable.om;
    public static int pa = R.drawable.pa;
    public static int pe = R.drawable.pe;
    public static int pf = R.drawable.pf;
    public static int pg = R.drawable.pg;
    public static int ph = R.drawable.ph;
    public static int pk = R.drawable.pk;
    public static int pl = R.drawable.pl;
    public static int pm = R.drawable.pm;
    public static int pn = R.drawable.pn;
    public static int pr = R.drawable.pr;
    public static int ps = R.drawable.ps;
    public static int pt = R.drawable.pt;
    public static int pw = R.drawable.pw;
    public static int py = R.drawable.py;
    public static int qa = R.drawable.qa;
    public static int re = R.drawable.re;
    public static int ro = R.drawable.ro;
    public static int rs = R.drawable.rs;
    public static int ru = R.drawable.ru;
    public static int rw = R.drawable.rw;
    public static int sa = R.drawable.sa;
    public static int sb = R.drawable.sb;
    public static int sc = R.drawable.sc;
    public static int sd = R.drawable.sd;
    public static int se = R.drawable.se;
    public static int sg = R.drawable.sg;
    public static int sh = R.drawable.sh;
    public static int si = R.drawable.si;
    public static int sj = R.drawable.sj;
    public static int sk = R.drawable.sk;
    public static int sl = R.drawable.sl;
    public static int sm = R.drawable.sm;
    public static int sn = R.drawable.sn;
    public static int so = R.drawable.so;
    public static int sr = R.drawable.sr;
    public static int ss = R.drawable.ss;
    public static int st = R.drawable.st;
    public static int sv = R.drawable.sv;
    public static int sx = R.drawable.sx;
    public static int sy = R.drawable.sy;
    public static int sz = R.drawable.sz;
    public static int ta = R.drawable.ta;
    public static int tc = R.drawable.tc;
    public static int td = R.drawable.td;
    public static int tf = R.drawable.tf;
    public static int tg = R.drawable.tg;
    public static int th = R.drawable.th;
    public static int tj = R.drawable.tj;
    public static int tk = R.drawable.tk;
    public static int tl = R.drawable.tl;
    public static int tm = R.drawable.tm;
    public static int tn = R.drawable.tn;
    public static int to = R.drawable.to;
    public static int tr = R.drawable.tr;
    public static int tt = R.drawable.tt;
    public static int tv = R.drawable.tv;
    public static int tw = R.drawable.tw;
    public static int tz = R.drawable.tz;
    public static int ua = R.drawable.ua;
    public static int ug = R.drawable.ug;
    public static int um = R.drawable.um;
    public static int un = R.drawable.un;
    public static int us = R.drawable.us;
    public static int uy = R.drawable.uy;
    public static int uz = R.drawable.uz;
    public static int va = R.drawable.va;
    public static int vc = R.drawable.vc;
    public static int ve = R.drawable.ve;
    public static int vg = R.drawable.vg;
    public static int vi = R.drawable.vi;
    public static int vn = R.drawable.vn;
    public static int vu = R.drawable.vu;
    public static int wf = R.drawable.wf;
    public static int ws = R.drawable.ws;
    public static int xk = R.drawable.xk;
    /**
     * xx is assigned like every other entry. Nothing in this class treats it differently from the
     * fields around it.
     */
    public static int xx = R.drawable.xx;
    public static int ye = R.drawable.ye;
    public static int yt = R.drawable.yt;
    public static int za = R.drawable.za;
    public static int zm = R.drawable.zm;
    /**
     * zw is the last field. Each value depends only on R.drawable and never on another field of
     * this class, so reordering these lines changes no value, only where a reader finds them.
     */
    public static int zw = R.drawable.zw;


}
