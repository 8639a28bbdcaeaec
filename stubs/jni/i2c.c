/*
 * Stands in for the tester board's JNI library i2c-jni (class com.I2c.I2c): the tester chip on
 * I2C as a file of 256 registers. openI2c gives a handle for the board's I2C devices
 * (/dev/myi2c, /dev/userspace_i2c) and -1 for any other path; at open the registers are loaded
 * from the register file (setting tester.registers, see board.h): one "register value" per line,
 * numbers decimal or 0x hex, a value in double quotes laid into consecutive registers; blank
 * lines and lines starting with # are skipped. Without a register file the registers read 0.
 * Writes go to the log (setting tester.log).
 */
#include "board.h"

#define REGS 256
#define HANDLES 1024

static int regs[REGS];
static int open_handles[HANDLES];
static int freq;

/* Parses a decimal or 0x hex number at *p and moves *p past it; -1 when there is none. */
static long number(const char **p)
{
    char *end;
    long v = (**p == '0' && ((*p)[1] == 'x' || (*p)[1] == 'X')) ? strtol(*p, &end, 16)
                                                                 : strtol(*p, &end, 10);
    if (end == *p)
        return -1;
    *p = end;
    return v;
}

static void load_registers(JNIEnv *env)
{
    char path[4096], line[1024];
    memset(regs, 0, sizeof regs);
    board_setting(env, "tester.registers", "TESTER_REGISTERS", path, sizeof path);
    if (path[0] == 0)
        return;
    FILE *f = fopen(path, "r");
    if (f == NULL)
        return;
    while (fgets(line, sizeof line, f) != NULL) {
        const char *p = line + strspn(line, " \t");
        if (*p == '#' || *p == '\n' || *p == 0)
            continue;
        long reg = number(&p);
        if (reg < 0 || reg >= REGS)
            continue;
        p += strspn(p, " \t");
        if (*p == '"') {
            for (p++; *p != '"' && *p != '\n' && *p != 0 && reg < REGS; p++)
                regs[reg++] = (unsigned char)*p;
        } else {
            long value = number(&p);
            if (value >= 0)
                regs[reg] = (int)value;
        }
    }
    fclose(f);
}

static int valid(int fd)
{
    return fd >= 0 && fd < HANDLES && open_handles[fd];
}

static int valid_reg(int fd, int reg)
{
    return valid(fd) && reg >= 0 && reg < REGS;
}

JNIEXPORT jint JNICALL Java_com_I2c_I2c_openI2c(JNIEnv *env, jobject self, jstring jpath)
{
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    int fd = -1;
    if (strcmp(path, "/dev/myi2c") == 0 || strcmp(path, "/dev/userspace_i2c") == 0) {
        for (fd = 3; fd < HANDLES && open_handles[fd]; fd++)
            ;
        if (fd == HANDLES) {
            fd = -1;
        } else {
            open_handles[fd] = 1;
            load_registers(env);
        }
    }
    board_log(env, "i2c open path=%s fd=%d", path, fd);
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    return fd;
}

JNIEXPORT void JNICALL Java_com_I2c_I2c_closeI2c(JNIEnv *env, jobject self, jint fd)
{
    board_log(env, "i2c close fd=%d", fd);
    if (valid(fd))
        open_handles[fd] = 0;
}

JNIEXPORT jint JNICALL Java_com_I2c_I2c_writeI2c(JNIEnv *env, jobject self, jint fd, jint reg, jint val)
{
    if (!valid_reg(fd, reg)) {
        board_log(env, "i2c write fd=%d reg=0x%02x val=0x%02x failed", fd, reg, val);
        return -1;
    }
    regs[reg] = val;
    board_log(env, "i2c write reg=0x%02x val=0x%02x", reg, val);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_I2c_I2c_readAddrI2c(JNIEnv *env, jobject self, jint fd, jint reg)
{
    return valid_reg(fd, reg) ? regs[reg] : -1;
}

/* The characters stored from reg on, up to the first 0. */
JNIEXPORT jstring JNICALL Java_com_I2c_I2c_readI2c(JNIEnv *env, jobject self, jint fd, jint reg)
{
    jchar chars[REGS];
    int n = 0;
    if (valid_reg(fd, reg))
        for (; reg + n < REGS && regs[reg + n] != 0; n++)
            chars[n] = (jchar)regs[reg + n];
    return (*env)->NewString(env, chars, n);
}

JNIEXPORT jint JNICALL Java_com_I2c_I2c_writeI2cFreq(JNIEnv *env, jobject self, jint fd, jint val)
{
    if (!valid(fd)) {
        board_log(env, "i2c freq fd=%d val=0x%02x failed", fd, val);
        return -1;
    }
    freq = val;
    board_log(env, "i2c freq val=0x%02x", val);
    return 0;
}
